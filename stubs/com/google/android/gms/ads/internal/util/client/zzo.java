// Stand-in for com.google.android.gms.ads.internal.util.client.zzo (the ads SDK's logger; zzg logs an error).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    public static void zzg(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
