/*
 * Converts integer dp sizes to floats before packing them through SizeConversions.
 */
package unnamed

object DpSizes {
    /** Width and height in dp as a packed float size. */
    fun pack(width: Int, height: Int) = SizeConversions.packFloats(width.toFloat(), height.toFloat())
}
