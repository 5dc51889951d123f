/*
 * Makes one app-open ad load end once: whichever of deliver or fail comes first reaches the
 * callbacks, and the other is dropped.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.appopen.AppOpenAd

/** The state of one app-open ad load, which ends once: loaded or failed. */
class AppOpenAdLoader(val context: Context, private val adsEnabled: Boolean) {
    var finished = false
        private set

    /**
     * Only reports whether ads are on; it does not look at finished.
     */
    fun canLoad(): Boolean = adsEnabled

    fun deliver(ad: AppOpenAd, callbacks: AppOpenCallbacks) {
        if (finished) return
        finished = true
        callbacks.onLoaded(ad)
    }

    fun fail(code: Int, source: String, message: String, callbacks: AppOpenCallbacks) {
        if (finished) return
        finished = true
        callbacks.onFailed(code, source, message)
    }
}
