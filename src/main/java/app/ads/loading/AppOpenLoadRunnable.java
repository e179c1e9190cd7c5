/*
 * Holds the arguments for one app-open ad load and performs it when run. It builds a zzazx from
 * the context, the ad unit id, the request's field a, the orientation and the callback, then calls
 * its zza().
 */
package app.ads.loading;

import Q1.g_2;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazx;
import com.google.android.gms.internal.ads.zzbtq;

public final class AppOpenLoadRunnable implements Runnable {
    public final String adUnitId;
    public final g_2 request;
    public final AppOpenLoadCallback callback;
    public final Context context;
    public final int orientation;

    public AppOpenLoadRunnable(Context context, String adUnitId, g_2 request, int orientation, AppOpenLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            new zzazx(context, adUnitId, request.a, orientation, callback).zza();
        } catch (IllegalStateException e) {
            // An IllegalStateException from the load is passed to zzbtq with the "AppOpenAd.load"
            // label, so it never leaves run().
            zzbtq.zza(context).zzh(e, "AppOpenAd.load");
        }
    }
}
