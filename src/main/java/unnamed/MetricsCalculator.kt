/*
 * Implementations return metrics for a context in the current or the maximum mode.
 */
package unnamed

import android.content.Context

/** Measures the window of a window-owning context. */
interface MetricsCalculator {
    fun compute(context: Context, mode: MetricsMode): ComputedMetrics
}
