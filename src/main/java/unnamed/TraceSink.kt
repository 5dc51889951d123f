/*
 * Limits to the first limit frames, then filters; a null groupOffset counts as 0. With limit 3 and
 * 5 recorded, truncated is true.
 */
package unnamed

/** The frames recorded for the enclosing composition, kept up to [limit]. */
class TraceSink(private val recorded: List<TraceFrame>, private val limit: Int) {
    /** The kept frames; with an [anchor], only those recorded outside it (offset below the anchor). */
    fun frames(anchor: Int?): List<Any?> =
        recorded.take(limit).filter { anchor == null || (it.groupOffset ?: 0) < anchor }

    fun truncated(): Boolean = recorded.size > limit
}
