// Stands in for Play Billing's flow launch under the name the promotion code uses (BillingClient implements it).
package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;

import components.FlowParams;

public interface PurchaseClient {
    BillingResult launchPurchaseFlow(Activity activity, FlowParams params);
}
