/*
 * One callback, which receives the View of the selected page.
 */
package unnamed

import android.view.View

interface PageClickListener {
    fun onPageSelected(view: View)
}
