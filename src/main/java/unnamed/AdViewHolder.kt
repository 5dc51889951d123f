/*
 * Holds an ad's primary and secondary views in one frame layout.
 */
package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

/** The container of an ad's two views. */
class AdViewHolder(context: Context) : FrameLayout(context) {
    /**
     * Either view may be unset; refresh then skips it, as it skips any view that is not a WebView.
     */
    var primaryView: View? = null
    var secondaryView: View? = null

    /** Brings the views to a stopped state: their web content is paused. */
    fun refresh() {
        (primaryView as? WebView)?.onPause()
        (secondaryView as? WebView)?.onPause()
    }
}
