// Stand-in for Appodeal's obfuscated native ad controller c0: c() is its single instance; w(..) reports a show error (kept, not sent).
package com.appodeal.ads;

public class c0 {
    private static final c0 INSTANCE = new c0();
    public y0.NativeAdObject lastShowError;

    public static c0 c() {
        return INSTANCE;
    }

    public void w(String placement, y0.NativeAdObject adObject) {
        lastShowError = adObject;
    }
}
