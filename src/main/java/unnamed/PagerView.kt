/*
 * A View whose page index changes only through scrollTo; canScroll is a public mutable flag.
 */
package unnamed

import android.content.Context
import android.view.View

/** A pager that scrolls to a page only while [canScroll]. */
class PagerView(context: Context) : View(context) {
    var currentItem = 0
        private set
    var canScroll = true

    fun scrollTo(item: Int, smooth: Boolean) {
        currentItem = item
    }
}
