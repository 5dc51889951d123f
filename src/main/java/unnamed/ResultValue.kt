package unnamed

/** A value handed to a [ResultSink]. */
open class ResultValue
