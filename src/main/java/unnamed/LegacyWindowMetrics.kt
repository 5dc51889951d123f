/*
 * Measures through the deprecated Display API of the window service's default display.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.WindowManager

/** Before API 30: the default display's size, or its real size for the maximum bounds. */
class LegacyWindowMetrics : MetricsCalculator {
    @Suppress("DEPRECATION")
    override fun compute(context: Context, mode: MetricsMode): ComputedMetrics {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        // getRealSize includes system decorations such as navigation bars, while getSize leaves
        // them out.
        if (mode == MetricsMode.MAXIMUM) display.getRealSize(size) else display.getSize(size)
        // Left and top are always zero, so the result carries a size but no window position.
        return ComputedMetrics(Rect(0, 0, size.x, size.y))
    }

    companion object {
        val shared = LegacyWindowMetrics()
    }
}
