package unnamed

/** Collects the signals that a [SignalSink] receives. */
open class SignalCollector
