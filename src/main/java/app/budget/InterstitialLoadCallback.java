/*
 * Load callback that keeps the loaded interstitial on MainActivity. A failure leaves
 * interstitialAd null. A success stores the ad and attaches an InterstitialDismissCallback, which
 * clears the field again when either of its methods fires.
 */
package app.budget;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

public final class InterstitialLoadCallback extends d2.b_2 {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(Q1.l_2 loadError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = (com.google.android.gms.ads.interstitial.InterstitialAd)obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new InterstitialDismissCallback(this.activity));
    }
}
