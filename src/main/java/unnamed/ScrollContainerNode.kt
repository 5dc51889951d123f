/*
 * offsetFor packs a per-axis scroll distance, distance settles each axis, and scrollDistance picks
 * a target (the newest bring request, else the focused bounds while focus is pending) and returns
 * the axis the spec asks for.
 */
package unnamed

import kotlin.math.abs

/**
 * A scroll container that brings children into view. Sizes are packed as two ints (width high,
 * height low); offsets as two floats (x high, y low).
 */
class ScrollContainerNode {
    /**
     * Wrapped in a StateCell; scrollDistance reads its value and casts it back to ObjectVector.
     */
    val pendingRequests = StateCell(ObjectVector<BringRequest>())
    var pendingFocus = false
    var focused: Bounds? = null

    /** The size the container was placed at, -1 before placement. */
    var placedSize = -1L

    fun viewportSize(): Long = placedSize

    fun focusedBounds(): Bounds? = focused

    /**
     * Visible means both axes need no scroll, so the packed result is 0L, 0f and 0f.
     */
    fun isVisible(bounds: Bounds): Boolean = offsetFor(bounds, viewportSize(), 0L) == 0L

    /** How far to scroll so that [rect], moved by [shift], is in the viewport (0 on an axis where it fits or covers it). */
    fun offsetFor(rect: Bounds, viewport: Long, shift: Long): Long {
        val shifted = rect.translate(shift)
        // The viewport's high int is its width and its low int its height, each turned into a
        // float.
        val x = distance(shifted.left, shifted.right, (viewport ushr 32).toInt().toFloat())
        val y = distance(shifted.top, shifted.bottom, viewport.toInt().toFloat())
        // Packs x's float bits high and y's low, and the mask keeps y's sign bits out of x.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /** The scroll along [spec]'s axis that shows the newest request, else the focused child while focus is pending. */
    fun scrollDistance(spec: ScrollSpec, shift: Long): Float {
        val requests = pendingRequests.value as ObjectVector<*>
        // The newest request is the last element of the vector.
        val target = (if (requests.size > 0) (requests.content[requests.size - 1] as BringRequest).bounds() else null)
            ?: focusedBounds()?.takeIf { pendingFocus } ?: return 0f
        val offset = offsetFor(target, viewportSize(), shift)
        // Vertical reads the low half (y), and horizontal shifts the high half (x) down.
        return Float.fromBits((if (spec.vertical) offset else offset ushr 32).toInt())
    }

    /**
     * Example with size 100: a child at 10..50 gives 0, -20..50 gives -20, 80..130 gives 30, and
     * -10..120 covers the viewport and gives 0.
     */
    private fun distance(leading: Float, trailing: Float, size: Float): Float = when {
        leading >= 0 && trailing <= size -> 0f
        leading < 0 && trailing > size -> 0f
        // With only one edge outside, it takes whichever of leading and trailing minus size is
        // smaller in magnitude.
        abs(leading) < abs(trailing - size) -> leading
        else -> trailing - size
    }
}
