/*
 * Example: (0.2, 1.5, 3.1, 4) rounds out to (0, 1, 4, 4), and edges that are already whole stay
 * put.
 */
package unnamed

import kotlin.math.ceil
import kotlin.math.floor

object RectMath {
    /** The smallest whole-pixel rectangle that contains [bounds]. */
    fun roundOut(bounds: Bounds): Bounds = Bounds(floor(bounds.left), floor(bounds.top), ceil(bounds.right), ceil(bounds.bottom))
}
