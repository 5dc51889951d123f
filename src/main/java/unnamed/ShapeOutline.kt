/*
 * Wraps a shape's bounds, which may be null, and hands them out unchanged.
 */
package unnamed

/** A shape's outline; its bounds are null for an outline without a known extent. */
class ShapeOutline(private val rect: Bounds?) {
    fun bounds(): Bounds? = rect
}
