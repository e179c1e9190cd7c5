/*
 * Reacts to the home screen's billing setup. On an OK result it queries both the subscription
 * purchases and the one-time purchases, each with its own PurchaseListener; a disconnect does
 * nothing.
 */
package billing;

import app.budget.PurchaseListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

/**
 * The home screen's billing setup listener: once connected it hands the purchases the client
 * reports to PurchaseListener.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    private final MainActivity activity;

    public BillingConnectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        BillingClient billingClient = activity.billingClient;
        // A non-OK result, or a client that the activity no longer holds, ends here and no query
        // is made.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || billingClient == null) {
            return;
        }
        // The two queries are asynchronous and independent. PurchaseListener kind 0 receives the
        // subscription list and kind 1 the in-app list, and their answers may arrive in either
        // order.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchaseListener(activity, 0));
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchaseListener(activity, 1));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
