/*
 * Each ad owns its own AdState, and subclasses choose what a show failure or an expiry does.
 */
package unnamed

/** An ad as its listeners see it; the callbacks do nothing unless overridden. */
open class Ad(@JvmField val logger: String) {
    @JvmField
    val state = AdState()

    open fun onShowFailed(error: PhaseError) {}

    open fun onExpired() {}
}
