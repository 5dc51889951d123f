package unnamed

/** The state cell under the name the dispatchers cast to. */
typealias MutableValue = StateCell
