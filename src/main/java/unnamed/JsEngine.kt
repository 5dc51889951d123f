/*
 * Minimal engine contract whose one operation opens a session and returns nothing.
 */
package unnamed

/** A JS engine that hands out sessions. */
interface JsEngine {
    fun openSession()
}
