// Stand-in for Appodeal's obfuscated ad-unit base o5 (Appodeal SDK is not on Maven Central): h() is its ad type, i its line item id.
package com.appodeal.ads;

public class o5 {
    private final String adType;
    public String i;

    public o5(String adType, String i) {
        this.adType = adType;
        this.i = i;
    }

    public String h() {
        return adType;
    }
}
