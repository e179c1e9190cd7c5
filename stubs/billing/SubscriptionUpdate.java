// Stands in for Play Billing's subscription update params of a flow.
package billing;

public class SubscriptionUpdate {
    public boolean enabled;
}
