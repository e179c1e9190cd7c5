// Stand-in for in-app messaging's campaign cache.
package messages;

public final class CampaignCache {
}
