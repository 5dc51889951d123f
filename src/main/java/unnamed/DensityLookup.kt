/*
 * Reads the display density from a context's resources into a ScreenDensity.
 */
package unnamed

import android.content.Context

object DensityLookup {
    fun of(context: Context) = ScreenDensity(context.resources.displayMetrics.density)
}
