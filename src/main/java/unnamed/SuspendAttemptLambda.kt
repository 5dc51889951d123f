package unnamed

import kotlin.Pair

internal suspend fun RetryController.suspendAttempt(): Pair<AttemptResult, Boolean> =
    try {
        runAttempt(suspending = true) to true
    } catch (error: Throwable) {
        // Errors are never rethrown; each becomes a FailedAttempt carrying the next backoff delay.
        val nextDelay = backoff.nextDelay()
        FailedAttempt(error, nextDelay) to true
    }
