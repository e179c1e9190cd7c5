// Stands in for Play Billing's subscription update params under the name PurchaseListener uses.
package billing;

public final class UpdateParams extends SubscriptionUpdate {
}
