/*
 * Drives the billing flow through Robolectric activities and checks the result in the
 * "preferences" SharedPreferences file. A click on the promotion's buy button leaves premium_user
 * false. Starting MainActivity reads the purchases registered on billing.BillingClient and sets
 * premium_user only for the one with purchaseState 0. Purchases live in static state on
 * billing.BillingClient, so each test relies on the @After step to empty them and stop Koin before
 * the next test's Application starts it again.
 */
package app.budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;
import tk.fennetro.minhasdespesas.ui.promotion.PromotionActivity;

/** Buying on the billing stand-in stays unpaid; a purchase the account holds sets premium_user. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * Opens the file by the name the app writes to, so values the activities stored during the
     * test are visible here.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /** Purchases are static in the stand-in; the Application starts Koin for each test. */
    @After
    public void clearPurchases() {
        billing.BillingClient.clearPurchasesForTest();
        // Stopping Koin lets the next test's Application call startKoin without finding a context
        // already started, which Koin rejects.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void promotionBuyEndsUnpaid() {
        PromotionActivity activity = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        // The active network gets a Wi-Fi transport so the activity's connectivity check sees it
        // online; idling then runs any work posted during setup.
        ConnectivityManager cm = (ConnectivityManager) activity.getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        shadowOf(Looper.getMainLooper()).idle();

        // The click starts the purchase, and the second idle lets the posted billing callback run
        // before the assertions.
        activity.getBinding().buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The purchase ends with this toast, the activity stays open and no premium flag is
        // written.
        assertEquals("Processo de compra cancelado", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(prefs().getBoolean("premium_user", false));
    }

    @Test
    public void heldSubscriptionSetsPremiumAndPendingDoesNot() {
        // First round: a subscription with purchaseState 4. Starting MainActivity and idling lets
        // its purchase query finish, and premium_user must stay false.
        billing.BillingClient.addPurchaseForTest("subs",
                "{\"productId\":\"pro_access\",\"purchaseToken\":\"t1\",\"purchaseState\":4,\"acknowledged\":true,\"autoRenewing\":true}");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().getBoolean("premium_user", false));

        // Clearing before the second round removes the state-4 purchase, so only the state-0
        // purchase with token t2 decides the flag.
        billing.BillingClient.clearPurchasesForTest();
        billing.BillingClient.addPurchaseForTest("subs",
                "{\"productId\":\"pro_access\",\"purchaseToken\":\"t2\",\"purchaseState\":0,\"acknowledged\":true,\"autoRenewing\":true}");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("premium_user", false));
    }
}
