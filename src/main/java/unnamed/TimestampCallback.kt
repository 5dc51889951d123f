/*
 * Passes a timestamp together with the handler that should receive it.
 */
package unnamed

interface TimestampCallback {
    fun notifyTimestamp(l: Long, s: TimestampHandler)
}
