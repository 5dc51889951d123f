/*
 * Reads a group table held as parallel per-group lists, with a cursor that skip moves by a count.
 */
package unnamed

/** Reads a group table: each group's source info and parent index (-1 at the top). */
class GroupReader(private val sourceInfo: List<String?>, private val parents: IntArray) {
    var currentGroup = 0
        private set

    fun skip(count: Int) {
        currentGroup += count
    }

    fun indexOf(anchor: GroupAnchor): Int = anchor.location

    fun sourceInfo(group: Int): String? = sourceInfo[group]

    /**
     * Parent indexes chain upward until -1; for example, parents [-1, 0, 1] give group 2 the
     * ancestors 1 and then 0.
     */
    fun parent(group: Int): Int = parents[group]
}
