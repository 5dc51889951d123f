// Stand-in for Appodeal's obfuscated banner ad unit l3.
package com.appodeal.ads;

public class l3 extends o5 {
    public l3(String adType, String i) {
        super(adType, i);
    }
}
