package unnamed

/** Which window bounds to measure: the current window or the largest it can take. */
enum class MetricsMode { CURRENT, MAXIMUM }
