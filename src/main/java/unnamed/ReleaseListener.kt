/*
 * Has a single method, so a lambda can serve as the listener.
 */
package unnamed

/** Told when the view it is registered for releases its resources. */
fun interface ReleaseListener {
    fun onRelease()
}
