package unnamed

/** Something laid out, whose [state] holds its current bounds. */
class LayoutOwner(val state: LayoutState)
