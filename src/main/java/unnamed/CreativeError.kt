package unnamed

/** A broken creative reported by an ad. */
open class CreativeError
