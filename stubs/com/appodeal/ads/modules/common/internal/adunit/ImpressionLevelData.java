// Stand-in for Appodeal's ImpressionLevelData (revenue data of one impression).
package com.appodeal.ads.modules.common.internal.adunit;

public class ImpressionLevelData {
}
