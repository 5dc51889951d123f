/*
 * A single-method receiver, so a lambda can stand in for it.
 */
package unnamed

/** Receives a posted timestamp. */
fun interface TimestampHandler {
    fun onTimestamp(timeUs: Long)
}
