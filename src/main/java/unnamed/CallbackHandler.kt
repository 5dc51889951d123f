/*
 * Passes a success result straight to the callback, null included.
 */
package unnamed

/** Hands the start-up outcome from the boundary to [callback]. */
class CallbackHandler(private val callback: StartupCallback) {
    fun onSuccess(result: Any?) = callback.onSuccess(result)
}
