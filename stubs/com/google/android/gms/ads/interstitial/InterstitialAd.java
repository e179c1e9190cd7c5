// Stand-in for Google Mobile Ads' InterstitialAd: loads through the interstitial load task and reports dismissed when shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import app.ads.loading.DispatchRunnable;

public class InterstitialAd {
    public Q1.k_2 fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, d2.b_2 callback) {
        new DispatchRunnable(context, adUnitId, request, callback, 8).run();
    }

    public void setFullScreenContentCallback(Q1.k_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.a();
        }
    }
}
