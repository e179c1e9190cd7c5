// Stands in for Play Billing's result object under the name the app's Java code uses (BillingResult extends it).
package billing;

public class BillingOutcome {
    public final int responseCode;

    public BillingOutcome(int responseCode) {
        this.responseCode = responseCode;
    }
}
