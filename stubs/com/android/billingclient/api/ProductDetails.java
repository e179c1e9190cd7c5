// Stands in for Play Billing's ProductDetails (a product the stand-in client lists).
package com.android.billingclient.api;

import billing.ProductInfo;

import java.util.List;

public final class ProductDetails extends ProductInfo {
    public ProductDetails(String productId, List offers) {
        super(productId, offers, null);
    }
}
