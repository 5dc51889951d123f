/*
 * Lists the three ways a load can end; a failure carries a code, a source label and a message.
 */
package unnamed

import com.google.android.gms.ads.appopen.AppOpenAd

/** What one app-open ad load ends with: skipped, loaded or failed. */
interface AppOpenCallbacks {
    fun onSkipped()

    fun onLoaded(ad: AppOpenAd)

    fun onFailed(code: Int, source: String, message: String)
}
