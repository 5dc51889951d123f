/*
 * Snapshots the composer's context entry, inserting flag, data, offsets and pending changes
 * together with each key and value passed to record, appending one seven-element list per call to
 * records in call order.
 */
package unnamed

/** The composer fields that a recording reads; [record] keeps what they held at each call. */
class ComposerState {
    val context = ComposerContext()
    var currentData: DataSet? = null
    var offsets: Any? = null
    var pendingChanges: Any? = null
    val records = ArrayList<List<Any?>>()

    fun record(key: Any?, value: Any?) {
        records.add(listOf(context.current, context.inserting, currentData, offsets, pendingChanges, key, value))
    }
}
