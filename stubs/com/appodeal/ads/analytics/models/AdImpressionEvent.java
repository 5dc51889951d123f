// Stand-in for Appodeal's AdImpressionEvent analytics events.
package com.appodeal.ads.analytics.models;

public abstract class AdImpressionEvent {
    public final GeneralAdImpressionParams params;

    AdImpressionEvent(GeneralAdImpressionParams params) {
        this.params = params;
    }

    public static class AdViewRender extends AdImpressionEvent {
        public AdViewRender(GeneralAdImpressionParams params) {
            super(params);
        }
    }
}
