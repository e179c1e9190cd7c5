// Stands in for Play Billing's product details under the names the app's Java code uses (ProductDetails extends it).
package billing;

import java.util.List;

public class ProductInfo {
    public final String productId;
    /** The subscription offers; the two halves of the code name this list differently. */
    public final List offers;
    public final List subscriptionOffers;
    public final OneTimeOffer oneTimeOffer;

    public ProductInfo(String productId, List offers, OneTimeOffer oneTimeOffer) {
        this.productId = productId;
        this.offers = offers;
        this.subscriptionOffers = offers;
        this.oneTimeOffer = oneTimeOffer;
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    public static final class OneTimeOffer {
        public final String offerToken;

        public OneTimeOffer(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
