// Stand-in for Appodeal's obfuscated banner ad object u.
package com.appodeal.ads;

public class u extends AdObject {
}
