// Stand-in for com.google.android.gms.ads.mediation.rtb.SignalCallbacks (outcome of signal collection).
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdError error);
}
