package unnamed

/** A feed source by name: "LOCAL" or "POPULAR". */
data class FeedSource(val name: String)
