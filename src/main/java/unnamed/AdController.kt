package unnamed

/** An ad's views, its log tag and where broken creatives are reported. */
class AdController(
    @JvmField val viewHolder: AdViewHolder,
    @JvmField val logger: String,
    @JvmField val brokenCreativeListener: (CreativeError) -> Unit
)
