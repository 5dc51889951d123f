/*
 * Holds window bounds and returns a fresh Rect copy on each call, so changing the result leaves
 * the stored bounds untouched.
 */
package unnamed

import android.graphics.Rect

/** Measured window metrics. */
class ComputedMetrics(private val bounds: Rect) {
    fun bounds() = Rect(bounds)
}
