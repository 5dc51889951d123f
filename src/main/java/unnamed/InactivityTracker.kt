/*
 * Per-session inactivity state, holding the time of the last activity and an armed flag; it
 * produces cleanup requests on demand.
 */
package unnamed

/** The background inactivity of one app session [id], armed while the app is in the background. Callers lock on it. */
class InactivityTracker(val id: Long, val timeoutMillis: Long) {
    var lastActivityAt: Long? = null
    var armed = false

    /** A cleanup request due [timeoutMillis] after the last activity; [active] records activity at [now]. */
    @Synchronized
    fun nextRequest(now: Long, active: Boolean): CleanupRequest {
        if (active) lastActivityAt = now
        // With no recorded activity the deadline counts from now; for example, timeout 30000, last
        // activity 1000, now 5000 and inactive give 31000.
        return CleanupRequest(id, (lastActivityAt ?: now) + timeoutMillis)
    }
}
