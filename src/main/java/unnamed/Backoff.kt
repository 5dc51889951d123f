/*
 * Each nextDelay returns the stored delay and then doubles it up to the cap: 1000 and 5000 give
 * 1000, 2000, 4000, 5000, 5000.
 */
package unnamed

/** Exponential backoff: [initialMillis], doubling at each call, up to [maxMillis]. */
class Backoff(initialMillis: Long, private val maxMillis: Long) {
    private var next = initialMillis

    fun nextDelay(): Long {
        val delay = next
        next = minOf(next * 2, maxMillis)
        return delay
    }
}
