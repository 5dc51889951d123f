/*
 * Declares two callback hooks, one of which takes any value, null included.
 */
package unnamed

interface AsyncCallback {
    fun runIfNotCancelled()
    fun startJsSession(o: Any?)
}
