// Stand-in for Google Mobile Ads' internal rewarded interstitial ad: loading hands this ad to the callback.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbxa {
    public final Context context;
    public final String adUnitId;

    public zzbxa(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zza(Object request, m2.b_2 callback) {
        callback.onAdLoaded(this);
    }
}
