/*
 * Teardown helpers, one for a holder view and one for a view that may be null.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

object ViewUtils {
    /** Removes [holder] from its parent. */
    @JvmStatic
    fun detach(holder: AdViewHolder) {
        (holder.parent as? ViewGroup)?.removeView(holder)
    }

    /**
     * Only a WebView is destroyed; any other view, or null, is left untouched.
     */
    @JvmStatic
    fun destroy(view: View?) {
        (view as? WebView)?.destroy()
    }
}
