/*
 * Walks parent links from a group up to the root, one frame per group, with reader supplying each
 * group's source info and parent.
 */
package unnamed

/**
 * The frames from [group] out to its top-level group, innermost first. The first frame takes
 * [groupOffset]; each outer frame records how far inside it the previous group sits.
 */
fun buildTrace(reader: GroupReader, data: Any?, group: Int, groupOffset: Any?): List<Any?> {
    val frames = ArrayList<Any?>()
    var current = group
    var offset = groupOffset as Int?
    while (current >= 0) {
        // Every frame shares the same data.
        frames.add(TraceFrame(reader.sourceInfo(current), data, offset))
        val parent = reader.parent(current)
        // Example: with parents [-1, 0, 1] and start group 2, the offsets run groupOffset, then 2
        // - 1 = 1, then 1 - 0 = 1.
        offset = current - parent
        // A negative parent ends the loop after the top-level frame.
        current = parent
    }
    return frames
}
