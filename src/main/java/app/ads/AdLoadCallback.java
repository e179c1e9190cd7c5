/*
 * Records how a load started by InterstitialAdManager.loadAd ended, writing the ad, the cleared
 * loading flag and a millisecond load time into that manager.
 */
package app.ads;

import java.util.Date;

/**
 * An ad "app open" callback.
 *
 */
public final class AdLoadCallback extends S1.a_2 {

    public final InterstitialAdManager owner;

    public AdLoadCallback(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Object ad) {
        owner.ad = (S1.b_2) ad;
        owner.loading = false;
        owner.loadedAt = (new Date()).getTime();
    }

    @Override
    public void onAdFailedToLoad(Q1.l_2 loadAdError) {
        // Only the flag is cleared here, so ad stays as it was and the next loadAd call may try
        // again.
        owner.loading = false;
    }

}
