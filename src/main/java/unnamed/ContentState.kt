package unnamed

/** The state shown for an entry's [content]. */
class ContentState(val content: Any?)
