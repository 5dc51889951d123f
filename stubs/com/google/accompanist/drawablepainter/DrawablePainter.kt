// Stands in for accompanist-drawablepainter's DrawablePainter (a Compose Painter that draws a Drawable).
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable

/**
 * Unlike accompanist's DrawablePainter, this is no Compose Painter and draws nothing.
 */
class DrawablePainter(val drawable: Drawable) {
    var drawInvalidateTick = 0
}
