// Stand-in for Google Mobile Ads' banner AdView: no ad is served; it keeps the request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public AdRequest getLoadedRequest() {
        return request;
    }
}
