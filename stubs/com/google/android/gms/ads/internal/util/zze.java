// Stand-in for com.google.android.gms.ads.internal.util.zze (the ads SDK's debug logger; zza logs a message).
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    public static void zza(String message) {
        Log.d("Ads", message);
    }
}
