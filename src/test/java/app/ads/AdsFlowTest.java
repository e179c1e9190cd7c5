/*
 * Runs the ad flow under Robolectric: the app-open ad at the splash, the interstitial on the home
 * screen, how long a loaded ad is kept, and a dismissal without consent. Each test builds its
 * activities without starting them, calls the callbacks by hand, and reads the managers' public
 * fields to see the result. Koin's global context is stopped after each test so that the next test
 * can start it again.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.consent_sdk.zzj;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.koin.core.context.GlobalContext;

import app.budget.InterstitialLoadCallback;
import session.SessionManager;
import tk.fennetro.minhasdespesas.Application;
import tk.fennetro.minhasdespesas.SplashActivity;
import tk.fennetro.minhasdespesas.ui.expense.DespesaActivity;
import tk.fennetro.minhasdespesas.ui.home.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds the splash without running its lifecycle and swaps in the given consent manager, so
     * the test controls the consent state the activity sees.
     */
    private static SplashActivity splash(AdsConsentManager consent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.googleMobileAdsConsentManager = consent;
        return splash;
    }

    /** The splash timer shows the loaded app-open ad; its dismissal opens home and loads the next ad. */
    @Test
    public void appOpenAdAtSplash() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        InterstitialAdManager manager = app.appOpenAdManager;
        SplashActivity splash = splash(AdsConsentManager.lock.d(app));
        ((zzj) splash.googleMobileAdsConsentManager.owner).requestConsentInfoUpdate(splash, new y3.g_2(new x0.s_2()), () -> { }, null);

        // The next assertions rely on loadAd having stored the ad and cleared loading before it
        // returns.
        manager.loadAd(splash);
        S1.b_2 first = manager.ad;
        assertNotNull(first);
        assertFalse(manager.loading);

        // Calling onFinish directly skips the countdown. The checks that follow show the ad was
        // shown and dismissed: MainActivity started, showing is false, and a different ad is now
        // held.
        new SplashTimer(splash).onFinish();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(manager.showing);
        assertNotNull(manager.ad);
        assertNotSame(first, manager.ad);
    }

    /** From the 9th insert the preloaded interstitial shows; its dismissal resets the count and opens the form. */
    @Test
    public void interstitialOnHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        main.sessionManager = new SessionManager(main);
        // Starting the anuncios counter at 9 puts the home screen at the point where the
        // interstitial is due.
        main.sessionManager.putInt("anuncios", 9);

        InterstitialAd.load(main, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback(main));
        InterstitialAd ad = main.interstitialAd;
        assertNotNull(ad);
        ad.show(main);

        // The load callback stored the ad on the activity. After show, the dismissal has cleared
        // it, reset anuncios to 0 (the -1 default would reveal a missing key), and started
        // DespesaActivity.
        assertNull(main.interstitialAd);
        assertEquals(0, main.sessionManager.getInt("anuncios", -1));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DespesaActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A loaded ad is kept for four hours, then a new one is requested. */
    @Test
    public void loadedAdKeptForFourHours() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        InterstitialAdManager manager = new InterstitialAdManager(app);
        manager.loadAd(app);
        S1.b_2 first = manager.ad;
        manager.loadAd(app);
        assertSame(first, manager.ad);

        // Moving loadedAt back by four hours, 14,400,000 ms, makes the stored ad count as too old,
        // so this third loadAd replaces it.
        manager.loadedAt -= 4 * 60 * 60 * 1000;
        manager.loadAd(app);
        assertNotSame(first, manager.ad);
    }

    /** Without consent to request ads, a dismissal neither opens home nor loads another ad. */
    @Test
    public void dismissalWithoutConsentStaysOnSplash() {
        // Resets the static instance so this test does not pick up a consent manager left by an
        // earlier test.
        AdsConsentManager.instance = null;
        Application app = (Application) RuntimeEnvironment.getApplication();
        InterstitialAdManager manager = new InterstitialAdManager(app);
        SplashActivity splash = splash(manager.consentInformation);
        manager.loadAd(splash);

        // The callback's a method is invoked directly to play the dismissal. With no consent
        // gathered, no activity starts, no ad is held and no load is in progress.
        new AdDismissCallback(manager, new AdsConsentManager(splash), splash).a();

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(manager.ad);
        assertFalse(manager.loading);
    }
}
