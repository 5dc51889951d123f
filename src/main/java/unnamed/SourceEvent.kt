package unnamed

/** An event of an [EventSource]. */
open class SourceEvent
