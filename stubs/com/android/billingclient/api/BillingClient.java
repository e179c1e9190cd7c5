// Stands in for Play Billing's BillingClient (public API; billing.BillingClient is the working client).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import billing.BillingConnection;
import billing.PurchaseClient;

import components.FlowParams;

import requests.AcknowledgeRequest;

public abstract class BillingClient implements BillingConnection, PurchaseClient {

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
        int DEVELOPER_ERROR = 5;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledge(AcknowledgeRequest request, AcknowledgePurchaseResponseListener listener);

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        acknowledge(params, listener);
    }

    public BillingResult launchFlow(Activity activity, FlowParams params) {
        return launchBillingFlow(activity, params);
    }

    public BillingResult launchPurchaseFlow(Activity activity, FlowParams params) {
        return launchBillingFlow(activity, params);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Has no effect here, while Play Billing's build() throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without checks, while Play Billing's build() throws when no purchases-updated
         * listener was set.
         */
        public BillingClient build() {
            return new billing.BillingClient(new params.ClientParams(19), context, listener);
        }
    }
}
