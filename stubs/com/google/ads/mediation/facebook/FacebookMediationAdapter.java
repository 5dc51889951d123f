// Stand-in for the Facebook (Meta Audience Network) mediation adapter class, used only as the key of its network extras.
package com.google.ads.mediation.facebook;

public class FacebookMediationAdapter {
}
