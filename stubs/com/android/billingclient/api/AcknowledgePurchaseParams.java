// Stands in for Play Billing's AcknowledgePurchaseParams.
package com.android.billingclient.api;

import requests.AcknowledgeRequest;

public final class AcknowledgePurchaseParams extends AcknowledgeRequest {
    private AcknowledgePurchaseParams() {
        super(2);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
            params.purchaseToken = purchaseToken;
            return params;
        }
    }
}
