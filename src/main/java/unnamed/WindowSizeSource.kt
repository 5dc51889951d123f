/*
 * Adapts a View to SizeProvider, building a new ScalarCallback on every computeSize call.
 */
package unnamed

import android.view.View

/** A view whose window size is asked for; [computeSize] gives it as ScalarCallback case 20 does. */
class WindowSizeSource(val view: View) : SizeProvider {
    override fun computeSize(): Any? = ScalarCallback(this, 20).invoke()
}
