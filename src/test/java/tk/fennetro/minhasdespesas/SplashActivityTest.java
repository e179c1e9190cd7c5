/*
 * Launches SplashActivity under Robolectric and checks which screen it starts next. That depends
 * on values in the "preferences" file, remote config values set through e_2, and the network
 * state. setUp makes the device offline by default. tearDown stops Koin and deletes the default
 * FirebaseApp so the next test's Application can set both up again. launch builds the splash,
 * idles the main looper and returns the class name of the activity the splash started.
 */
package tk.fennetro.minhasdespesas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import L4.e_2;

import app.data.AppDatabase;


import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;
import tk.fennetro.minhasdespesas.ui.promotion.PromotionActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Uses the file name the app reads, so counters set here are what the splash sees.
        prefs = app.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // Offline: no active network, so the splash skips consent and ads.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        // The next test's Application gets a new default app.
        FirebaseApp.getInstance().delete();
    }

    private String launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity gives null if the splash started nothing, and the chained call
        // then fails the test.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstOfflineLaunchGoesHome() {
        assertEquals(MainActivity.class.getName(), launch());
        // The first launch raises signature_ads from 0 to 1.
        assertEquals(1, prefs.getInt("signature_ads", 0));
        // The Application started Koin with the app's module list.
        assertNotNull(GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
    }

    @Test
    public void fifthLaunchShowsPromotion() {
        // With 4 stored, this launch is the fifth and shows the promotion; the sixth goes home.
        prefs.edit().putInt("signature_ads", 4).commit();
        assertEquals(PromotionActivity.class.getName(), launch());
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void premiumUserGoesHomeWithoutCounting() {
        prefs.edit().putBoolean("premium_user", true).putInt("signature_ads", 4).commit();
        assertEquals(MainActivity.class.getName(), launch());
        // A premium user's count stays at 4.
        assertEquals(4, prefs.getInt("signature_ads", 0));
    }

    @Test
    public void newRemoteSignatureAdShowsPromotionOnce() {
        e_2 config = e_2.getInstance();
        // Remote values are set before launch so the splash reads them when it starts.
        config.setRemoteValue("show_signature_ad", "3");
        config.setRemoteValue("premium_access", "true");
        assertEquals(PromotionActivity.class.getName(), launch());
        // The splash stores the remote value 3 as a long, so the next launch sees no new value and
        // goes home.
        assertEquals(3L, prefs.getLong("show_signature_ad", 0));
        // premium_access true with the default remote_version 3.1.22 enables the premium option.
        assertTrue(prefs.getBoolean("premium_option", false));
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void aValuePublishedWhileTheAppRunsIsActivatedAndApplied() {
        launch();
        // The true default in this read means the false comes from a stored value written by the
        // launch.
        assertFalse(prefs.getBoolean("premium_option", true));
        e_2.getInstance().setRemoteValue("premium_access", "true");
        // Idling lets the config update activate the new value and write premium_option.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("premium_option", false));
    }

    @Test
    public void everySecondOnlineLaunchGathersConsentThenGoesHomeAfterTheTimer() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online over Wi-Fi: the first launch of this test still goes straight home, and the
        // second gathers consent.
        shadowOf(manager).setDefaultNetworkActive(true);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);

        assertEquals(MainActivity.class.getName(), launch());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Consent, ads and the 4 s timer: nothing opens before the timer ends.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        // started shows the splash flow has begun even though no activity has opened yet.
        assertTrue(splash.started.get());
        // Five seconds of looper time run past the 4-second timer.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The -1 default in the read shows that this path stored 0.
        assertEquals(0, prefs.getInt("show_open_app", -1));
    }
}
