package unnamed

/** A node that runs [onAction], when one is set, on activation. */
class ActionNode(@JvmField var onAction: (() -> Any?)?)
