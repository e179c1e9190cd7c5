// Stand-in for Google Mobile Ads' internal rewarded ad: loading hands this ad to the callback.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbwp {
    public final Context context;
    public final String adUnitId;

    public zzbwp(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zza(Object request, l2.d_2 callback) {
        callback.onAdLoaded(this);
    }
}
