// Stand-in for in-app messaging's fetched campaigns.
package responses;

import java.util.List;

public final class CampaignsResponse {
    private final List<payloads.CampaignPayload> messages;

    public CampaignsResponse(List<payloads.CampaignPayload> messages) {
        this.messages = messages;
    }

    public List<payloads.CampaignPayload> getMessages() {
        return messages;
    }
}
