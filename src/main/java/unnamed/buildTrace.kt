package unnamed

/**
 * The frames from [group] out to its top-level group, innermost first. The first frame takes
 * [groupOffset]; each outer frame records how far inside it the previous group sits.
 */
fun buildTrace(reader: GroupReader, data: Any?, group: Int, groupOffset: Any?): List<Any?> {
    val frames = ArrayList<Any?>()
    var g = group
    var offset = groupOffset as Int?
    while (g >= 0) {
        frames.add(TraceFrame(reader.sourceInfo(g), data, offset))
        val parent = reader.parent(g)
        offset = g - parent
        g = parent
    }
    return frames
}
