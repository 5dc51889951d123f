package unnamed

/** An attempt that failed with [error]; the next one waits [nextDelay] ms. */
class FailedAttempt(val error: Throwable, val nextDelay: Long) : AttemptResult()
