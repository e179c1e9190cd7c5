// Stand-in for Google Mobile Ads' internal interstitial ad: loading hands this ad to the callback.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class zzblr extends InterstitialAd {
    public final Context context;
    public final String adUnitId;

    public zzblr(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zza(Object request, Q1.d_2 callback) {
        callback.onAdLoaded(this);
    }
}
