/*
 * Holds a fixed set of floats by index; valueAt throws for any index outside 0 until size.
 */
package unnamed

/** A vector of animated values. */
class AnimVector(private vararg val values: Float) {
    fun size(): Int = values.size

    fun valueAt(i: Int): Float = values[i]
}
