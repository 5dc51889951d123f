package unnamed

/** The source of a [SourceEvent]. */
open class EventSource
