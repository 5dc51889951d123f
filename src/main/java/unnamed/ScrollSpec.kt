package unnamed

/** The axis a scroll container scrolls along. */
class ScrollSpec(val vertical: Boolean)
