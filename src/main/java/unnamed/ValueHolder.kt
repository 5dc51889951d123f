package unnamed

/** A cell holding a value (here a FieldInfo). */
typealias ValueHolder = StateCell
