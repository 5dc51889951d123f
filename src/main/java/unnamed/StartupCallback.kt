/*
 * Forwards a success result to the target callback; a null target drops it.
 */
package unnamed

/** Told when the WebView provider has started; the base class passes the result on to [target]. */
open class StartupCallback(private val target: Any?, tag: Byte) {
    open fun onSuccess(result: Any?) {
        (target as StartupCallback?)?.onSuccess(result)
    }
}
