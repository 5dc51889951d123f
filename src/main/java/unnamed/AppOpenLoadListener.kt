/*
 * Forwards the ad service's load result to AppOpenAdLoader, which passes on only the first
 * outcome.
 */
package unnamed

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** Hands the ad service's answer to one load back to its loader. */
class AppOpenLoadListener(private val loader: AppOpenAdLoader, private val callbacks: AppOpenCallbacks) :
    AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        loader.deliver(ad, callbacks)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Every failure from here carries the source label app_open_load beside the service's code
        // and message.
        loader.fail(error.code, "app_open_load", error.message, callbacks)
    }
}
