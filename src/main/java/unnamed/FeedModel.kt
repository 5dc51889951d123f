/*
 * State cells for the feed: no topic selected, a LOCAL source, and a reload count that starts at
 * zero.
 */
package unnamed

/** The feed's selection and source; reload counts the reloads that observers act on. */
class FeedModel {
    val selectedTopic = StateCell(null)
    val source = StateCell(FeedSource("LOCAL"))
    val reloads = StateCell(0)

    fun setSource(source: FeedSource) {
        this.source.value = source
    }

    fun reload() {
        // The cell holds Any, so the cast is needed; each call raises the count by one, for
        // example from 2 to 3, giving observers a new value.
        reloads.value = reloads.value as Int + 1
    }
}
