/*
 * Starts as an unclipped rectangle, left-to-right at density 1, with size 0 (0f by 0f) and no
 * outline.
 */
package unnamed

import android.view.View

/** Layer properties set by a layer block; [size] packs width and height as float bits. */
class LayerScope {
    var shape: LayerShape = LayerShape.Rectangle
    var clip = false
    var size = 0L
    var layoutDirection = View.LAYOUT_DIRECTION_LTR
    var density = 1f
    var outline: ShapeOutline? = null
}
