// Stands in for Play Billing's BillingFlowParams (what a purchase flow is launched with).
package com.android.billingclient.api;

import billing.ProductParams;

import builders.ParamsBuilder;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    private final List<ProductParams> productParamsList;

    protected BillingFlowParams(List<ProductParams> productParamsList) {
        this.productParamsList = productParamsList;
    }

    public List<ProductParams> getProductDetailsParamsList() {
        return productParamsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductParams> productParamsList = new ArrayList<>();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.productParamsList = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        /**
         * Accepts an empty list, which the working client answers with DEVELOPER_ERROR at launch,
         * while Play Billing's build() throws on it.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(productParamsList);
        }
    }

    public static final class ProductDetailsParams extends ProductParams {
        ProductDetailsParams(ParamsBuilder builder) {
            super(builder);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * There is no setOfferToken, so offerToken stays null, while Play Billing's build()
         * refuses a subscription product without one.
         */
        public static final class Builder {
            private final ParamsBuilder builder = new ParamsBuilder(27);

            public Builder setProductDetails(ProductDetails productDetails) {
                builder.primary = productDetails;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(builder);
            }
        }
    }
}
