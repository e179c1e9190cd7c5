// Stands in for Play Billing's product-details params of a flow (BillingFlowParams.ProductDetailsParams extends it).
package billing;

import builders.ParamsBuilder;

public class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    /** From ParamsBuilder(27): primary holds the product, secondary its offer token. */
    public ProductParams(ParamsBuilder builder) {
        this.product = (ProductInfo) builder.primary;
        this.offerToken = (String) builder.secondary;
    }
}
