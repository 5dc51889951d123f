package unnamed

import kotlin.math.ceil
import kotlin.math.floor

object RectMath {
    /** The smallest whole-pixel rectangle that contains [b]. */
    fun roundOut(b: Bounds): Bounds = Bounds(floor(b.left), floor(b.top), ceil(b.right), ceil(b.bottom))
}
