/*
 * Maps two billing library callbacks onto this listener's own methods. The default methods forward
 * an acknowledgement result to onBillingSetupFinished and a purchase query result to
 * onPurchasesUpdated, so an implementer writes only the three abstract methods.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The billing callbacks of the home screen's PurchaseListener: an acknowledgement answer reaches
 * onBillingSetupFinished (which runs SubscriptionConfirmation), a purchase list onPurchasesUpdated.
 */
public interface BillingListener extends AcknowledgePurchaseResponseListener, PurchasesResponseListener {
    void onBillingSetupFinished(BillingOutcome billingResult);

    /**
     * purchases is a raw List; the query callback passes a List<Purchase> into it.
     */
    void onPurchasesUpdated(BillingOutcome billingResult, List purchases);

    void launchPurchaseFlow(ArrayList products);

    @Override
    default void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        onBillingSetupFinished(billingResult);
    }

    @Override
    default void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        onPurchasesUpdated(billingResult, purchases);
    }
}
