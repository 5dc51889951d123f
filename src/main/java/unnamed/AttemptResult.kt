package unnamed

/** Outcome of one retry attempt. */
sealed class AttemptResult {
    /** The attempt gave [value]. */
    class Succeeded(val value: Any?) : AttemptResult()
}
