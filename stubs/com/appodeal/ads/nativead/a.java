// Stand-in for Appodeal's obfuscated native ad view a.
package com.appodeal.ads.nativead;

public class a {
}
