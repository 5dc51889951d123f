// Stand-in for Google Mobile Ads' AppOpenAd: ads are not served, so every load answers "no ad available" (code 3, no fill).
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Calls back at once, before load returns, whereas the real SDK answers asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad available for " + adUnitId));
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
