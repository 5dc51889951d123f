package unnamed

/** The outcome of a tracked request; a plain instance is a success. */
open class RequestOutcome
