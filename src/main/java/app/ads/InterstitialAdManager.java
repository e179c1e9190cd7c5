/*
 * Holds the app's one cached ad and its state; AdLoadCallback fills ad and loadedAt, and
 * AdDismissCallback clears ad and showing.
 */
package app.ads;

import android.content.Context;

import java.util.Date;

import tk.fennetro.minhasdespesas.Application;

public final class InterstitialAdManager {

    public final AdsConsentManager consentInformation;
    public boolean showing;
    public boolean loading;
    public S1.b_2 ad;

    public long loadedAt;

    public InterstitialAdManager(Application application) {
        this.consentInformation = AdsConsentManager.lock.d(application.getApplicationContext());
    }

    /**
     * Because && binds before ||, an ongoing load alone blocks a request; otherwise an ad loaded 3
     * hours ago (10,800,000 ms, under 14,400,000) blocks it, while one loaded 5 hours ago or a
     * null ad lets it through.
     */
    public void loadAd(Context context) {
        // A loaded ad is kept for four hours before a new one is requested
        if (loading || ad != null && (new Date()).getTime() - loadedAt < 4 * (60 * 60 * 1000)) {
            return;
        }
        // Set before the request so a call made while it runs returns early; AdLoadCallback clears
        // it on success and on failure.
        loading = true;
        y2.AdRequestBuilder builder = new y2.AdRequestBuilder(7);
        S1.b_2.load(context, "YOUR_AD_UNIT_ID", new Q1.g_2(builder), 1, new AdLoadCallback(this));
    }

}
