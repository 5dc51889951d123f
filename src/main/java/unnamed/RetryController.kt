package unnamed

/** Runs attempts of [task]; [backoff] gives the delay before the next attempt after a failure. */
class RetryController(private val task: (suspending: Boolean) -> Any?, val backoff: Backoff) {
    /** Runs one attempt; [suspending] tells the task that it runs from a suspending caller. */
    fun runAttempt(suspending: Boolean): AttemptResult = AttemptResult.Succeeded(task(suspending))
}
