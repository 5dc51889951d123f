package unnamed

/** Binds inactivity handling to its [target]. */
class InactivityBinding(val target: Any?)
