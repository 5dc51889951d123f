/*
 * Packs width and height into one Long and converts integer halves to floats.
 */
package unnamed

/** Sizes packed in a Long: width in the high 32 bits, height in the low 32 bits. */
object SizeConversions {
    /** Integer halves to float halves. */
    fun toFloatSize(size: Long) = packFloats((size shr 32).toInt().toFloat(), size.toInt().toFloat())

    internal fun packFloats(width: Float, height: Float) =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    internal inline fun mapFloats(size: Long, transform: (Float) -> Float) =
        packFloats(transform(Float.fromBits((size shr 32).toInt())), transform(Float.fromBits(size.toInt())))
}
