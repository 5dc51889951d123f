/*
 * A float rectangle with an all-zero constant and a translate that unpacks its offset from one
 * long.
 */
package unnamed

/** A rectangle in pixels. */
data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** Moves by an offset packed as x float bits (high half) and y float bits (low half). */
    fun translate(offset: Long): Bounds {
        val x = Float.fromBits((offset ushr 32).toInt())
        // toInt keeps the low 32 bits, so packing the bits of 1f and 2f shifts the box by x 1 and
        // y 2.
        val y = Float.fromBits(offset.toInt())
        return Bounds(left + x, top + y, right + x, bottom + y)
    }

    companion object {
        val empty = Bounds(0f, 0f, 0f, 0f)
    }
}
