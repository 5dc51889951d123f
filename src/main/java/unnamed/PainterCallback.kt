/*
 * Bridges a Drawable's callbacks to a painter, and all scheduling goes through one main-looper
 * Handler, so posted frames run on the UI thread.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.google.accompanist.drawablepainter.DrawablePainter

/** The Drawable.Callback of a [painter]: each invalidation advances its draw tick by [step]; frames run on the main looper. */
class PainterCallback(private val painter: DrawablePainter, private val step: Int) : Drawable.Callback {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each call adds step to the painter's drawInvalidateTick counter.
     */
    override fun invalidateDrawable(who: Drawable) {
        painter.drawInvalidateTick += step
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // `when` is an uptimeMillis time, as postAtTime expects, so it is passed through
        // unchanged.
        handler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        // removeCallbacks drops every pending post of that Runnable on this handler.
        handler.removeCallbacks(what)
    }
}
