/*
 * Runnable that asks the input method manager to show the soft keyboard for its view, passing no
 * flags.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows the soft keyboard for [view] (tag 0). */
class FocusTask(private val view: View, tag: Byte) : Runnable {
    override fun run() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }
}
