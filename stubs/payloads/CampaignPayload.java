// Stand-in for in-app messaging's campaign.
package payloads;

import java.util.List;

public final class CampaignPayload {
    private final List<inapp.TriggeringCondition> triggers;
    private final boolean testCampaign;

    public CampaignPayload(List<inapp.TriggeringCondition> triggers, boolean testCampaign) {
        this.triggers = triggers;
        this.testCampaign = testCampaign;
    }

    public List<inapp.TriggeringCondition> getTriggers() {
        return triggers;
    }

    public boolean isTestCampaign() {
        return testCampaign;
    }
}
