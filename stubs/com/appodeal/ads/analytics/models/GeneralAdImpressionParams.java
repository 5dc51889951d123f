// Stand-in for Appodeal's GeneralAdImpressionParams: the fields of an ad impression event.
package com.appodeal.ads.analytics.models;

public class GeneralAdImpressionParams {
    public final String adType;
    public final String lineItemId;
    public final String adId;
    public final double ecpm;
    public final String placement;
    public final String demandSource;
    public final String monetizationSsp;

    public GeneralAdImpressionParams(String adType, String lineItemId, String adId, double ecpm, String placement,
                                     String demandSource, String monetizationSsp) {
        this.adType = adType;
        this.lineItemId = lineItemId;
        this.adId = adId;
        this.ecpm = ecpm;
        this.placement = placement;
        this.demandSource = demandSource;
        this.monetizationSsp = monetizationSsp;
    }
}
