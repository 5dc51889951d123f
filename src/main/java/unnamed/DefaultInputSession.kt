/*
 * Input session that starts active; only close turns it off.
 */
package unnamed

/** The text input session of a search field; [close] ends it. */
class DefaultInputSession : InputSession {
    var active = true
        private set

    fun close() {
        active = false
    }
}
