package unnamed

/** Holds the permit counter as its [state]. */
class PermitHolder(@Volatile var state: Any?)
