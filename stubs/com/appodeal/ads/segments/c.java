// Stand-in for Appodeal's obfuscated segment c: a holds the segment (ad) id.
package com.appodeal.ads.segments;

public class c {
    public final Object a;

    public c(Object a) {
        this.a = a;
    }
}
