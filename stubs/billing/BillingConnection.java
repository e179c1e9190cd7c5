// Stands in for Play Billing's client calls under the names the app's Java code uses (BillingClient implements it).
package billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import components.FlowParams;

import requests.AcknowledgeRequest;

public interface BillingConnection {
    void acknowledge(AcknowledgeRequest request, AcknowledgePurchaseResponseListener listener);

    BillingResult launchFlow(Activity activity, FlowParams params);
}
