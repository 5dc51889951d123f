package unnamed

/** A tracked request that failed with [error]. */
class RequestFailure(val error: RuntimeException) : RequestOutcome()
