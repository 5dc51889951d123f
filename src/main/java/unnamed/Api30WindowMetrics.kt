/*
 * Reads window bounds from the context's window manager and wraps them in ComputedMetrics; one
 * shared instance serves every caller.
 */
package unnamed

import android.content.Context
import android.inputmethodservice.InputMethodService
import android.view.WindowManager

/** API 30 to 33: as on 34, but an input method's current window is not reported, so it gets the maximum one. */
class Api30WindowMetrics : MetricsCalculator {
    override fun compute(context: Context, mode: MetricsMode): ComputedMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // For example, an input method service that asks for CURRENT still gets the maximum
        // bounds.
        val maximum = mode == MetricsMode.MAXIMUM || context is InputMethodService
        return ComputedMetrics((if (maximum) windowManager.maximumWindowMetrics else windowManager.currentWindowMetrics).bounds)
    }

    companion object {
        val shared = Api30WindowMetrics()
    }
}
