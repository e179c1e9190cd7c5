package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

/**
 * Clears the shown ad once it is closed or fails to show, and loads the next
 * one when ads may be requested.
 */
public final class AdDismissCallback extends Q1.k_2 {

    public final AdsConsentManager callback;
    public final InterstitialAdManager manager;
    public final Activity activity;

    public AdDismissCallback(InterstitialAdManager manager, AdsConsentManager callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a() {
        // Clearing ad makes loadAd request a new one instead of keeping this one until it is four
        // hours old.
        manager.ad = null;
        manager.showing = false;
        callback.onConsentChecked();
        // A replacement is requested only while consent allows ad requests.
        if (((ConsentInformation) manager.consentInformation.owner).canRequestAds()) {
            manager.loadAd(activity);
        }
    }

    @Override
    public void b(Q1.a_2 adError) {
        // Failing to show is handled the same way as a dismissal.
        manager.ad = null;
        manager.showing = false;
        callback.onConsentChecked();
        if (((ConsentInformation) manager.consentInformation.owner).canRequestAds()) {
            manager.loadAd(activity);
        }
    }

}
