/*
 * A Runnable that hands itself to ScalarCallback as case 9; trackerId and dueAt are fixed.
 */
package unnamed

/** A cleanup check for the tracker [trackerId], due at [dueAt] (elapsed realtime); it runs as ScalarCallback case 9. */
class CleanupRequest(val trackerId: Long, val dueAt: Long) : Runnable {
    override fun run() {
        ScalarCallback(this, 9).invoke()
    }
}
