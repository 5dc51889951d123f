package unnamed

/** State held by a type-7 [TypedHolder]. */
open class HolderState
