/*
 * Reads window bounds from the context's window manager and wraps them in ComputedMetrics, through
 * one shared instance.
 */
package unnamed

import android.content.Context
import android.view.WindowManager

/** API 34 and above: the window manager of any window-owning context gives its metrics. */
class Api34WindowMetrics : MetricsCalculator {
    override fun compute(context: Context, mode: MetricsMode): ComputedMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Any mode other than MAXIMUM reads the current window metrics.
        return ComputedMetrics((if (mode == MetricsMode.MAXIMUM) windowManager.maximumWindowMetrics else windowManager.currentWindowMetrics).bounds)
    }

    companion object {
        val shared = Api34WindowMetrics()
    }
}
