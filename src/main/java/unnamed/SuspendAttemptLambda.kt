package unnamed

import kotlin.Pair
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun RetryController.suspendAttempt(): Pair<AttemptResult, Boolean> =
    try {
        runAttempt(suspending = true) to true
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        // Other errors are never rethrown; each becomes a FailedAttempt carrying the next backoff delay.
        FailedAttempt(error, backoff.nextDelay()) to true
    }
