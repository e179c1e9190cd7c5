// Stands in for Play Billing's flow params as built by ParamsBuilder(26).
package components;

import builders.ParamsBuilder;

import com.android.billingclient.api.BillingFlowParams;

import java.util.List;

public final class FlowParams extends BillingFlowParams {
    /** primary holds the product params list, secondary the subscription update params. */
    public FlowParams(ParamsBuilder builder) {
        super((List) builder.primary);
    }
}
