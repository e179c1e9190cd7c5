// Stands in for Play Billing's BillingResult.
package com.android.billingclient.api;

import billing.BillingOutcome;

/**
 * Carries no debug message, unlike Play Billing's BillingResult.
 */
public final class BillingResult extends BillingOutcome {
    private BillingResult(int responseCode) {
        super(responseCode);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode;

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode);
        }
    }
}
