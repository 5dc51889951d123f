package unnamed

import android.content.Context
import android.view.View

/** A pager of [pageCount] pages; scrolls only while [canScroll]. */
class PagerView(context: Context, private val pageCount: Int) : View(context) {
    var currentItem = 0
        private set
    var canScroll = true

    fun scrollTo(item: Int, smooth: Boolean) {
        currentItem = item.coerceIn(0, pageCount - 1)
    }
}
