// Stand-in for Google Mobile Ads' internal app-open ad loader: the load succeeds with a new app-open ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.loading.AppOpenLoadCallback;

public final class zzazx {
    public final Context context;
    public final String adUnitId;
    public final Object request;
    public final int orientation;
    public final AppOpenLoadCallback callback;

    public zzazx(Context context, String adUnitId, Object request, int orientation, AppOpenLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = callback;
    }

    public void zza() {
        callback.onAdLoaded(new S1.b_2());
    }
}
