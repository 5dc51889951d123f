/*
 * One property exposes the application, typed only as Any.
 */
package unnamed

/** Something bound to the application. */
interface AppHolder {
    val application: Any
}
