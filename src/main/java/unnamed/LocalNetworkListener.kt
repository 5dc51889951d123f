/*
 * Has a single method, so Kotlin callers can pass a lambda that takes the granted flag.
 */
package unnamed

/** Told whether the app may reach devices on the local network. */
fun interface LocalNetworkListener {
    fun onAccessResult(granted: Boolean)
}
