package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

object ViewUtils {
    /** Removes [h] from its parent. */
    @JvmStatic
    fun detach(h: AdViewHolder) {
        (h.parent as? ViewGroup)?.removeView(h)
    }

    @JvmStatic
    fun destroy(v: View?) {
        (v as? WebView)?.destroy()
    }
}
