/*
 * Example: at density 2, a 100 by 50 pixel size becomes 50 by 25 dp, and converts back to 100 by
 * 50.
 */
package unnamed

/** Converts packed float sizes between pixels and dp at [density] pixels per dp. */
class ScreenDensity(private val density: Float) {
    fun toDpSize(pixels: Long) = SizeConversions.mapFloats(pixels) { it / density }

    fun toPixelSize(dp: Long) = SizeConversions.mapFloats(dp) { it * density }
}
