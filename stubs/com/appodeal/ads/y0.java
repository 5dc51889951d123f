// Stand-in for Appodeal's obfuscated native show handler y0: a is the native ad object it shows.
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;

public class y0 {
    public final NativeAdObject a;

    public y0(NativeAdObject a) {
        this.a = a;
    }

    public static class NativeAdObject {
        public com.appodeal.ads.nativead.a r;
        public String a_3;
        public ImpressionLevelData impressionLevelData;

        public NativeAdObject(String a_3) {
            this.a_3 = a_3;
        }

        public void e(ImpressionLevelData data) {
            impressionLevelData = data;
        }
    }
}
