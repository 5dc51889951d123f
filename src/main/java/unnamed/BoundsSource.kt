package unnamed

/** The part of a layer that asks to be brought into view; null [rect] means the whole layer. */
class BoundsSource(val rect: Bounds?)
