// Stands in for Play Billing's acknowledge params under the name the app's Java code uses (AcknowledgePurchaseParams extends it).
package requests;

public class AcknowledgeRequest {
    public String purchaseToken;

    /** The number is the one the app's code passes; it is unused here. */
    public AcknowledgeRequest(int kind) {
    }
}
