/*
 * Implementations turn a packed size into an outline; Rectangle spans from the origin to that
 * size.
 */
package unnamed

/** A layer's shape, which gives its outline for a size (packed float bits), layout direction and density. */
fun interface LayerShape {
    fun createOutline(size: Long, layoutDirection: Int, density: Float): ShapeOutline?

    companion object {
        // The high 32 bits give the width and the low 32 bits the height.
        val Rectangle = LayerShape { size, _, _ ->
            ShapeOutline(Bounds(0f, 0f, Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())))
        }
    }
}
