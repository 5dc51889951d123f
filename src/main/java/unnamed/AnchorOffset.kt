package unnamed

/** A position [offset] away from [anchor]. */
class AnchorOffset(val anchor: LayoutAnchor, val offset: Float)
