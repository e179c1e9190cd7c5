// Stands in for Play Billing's internal builder behind product params (kind 27) and flow params (kind 26).
package builders;

import components.FlowParams;

public final class ParamsBuilder {
    public final int kind;
    public Object primary;
    public Object secondary;

    public ParamsBuilder(int kind) {
        this.kind = kind;
    }

    public FlowParams build() {
        return new FlowParams(this);
    }
}
