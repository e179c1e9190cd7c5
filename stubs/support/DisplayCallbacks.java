// Stand-in for in-app messaging's display callbacks.
package support;

/**
 * Only holds what it is built with, unlike in-app messaging's display callbacks, which also record
 * impressions, clicks, dismissals and display errors.
 */
public final class DisplayCallbacks {
    public final campaigns.ImpressionStore impressionStore;
    public final time.Clock clock;
    public final campaigns.SchedulerSet schedulers;
    public final campaigns.RateLimiter rateLimiter;
    public final messages.CampaignCache campaignCache;
    public final campaigns.RateLimit rateLimit;
    public final campaigns.MetricsLogger metricsLogger;
    public final messages.DisplayMessage message;
    public final String triggeringEvent;

    public DisplayCallbacks(campaigns.ImpressionStore impressionStore, time.Clock clock, campaigns.SchedulerSet schedulers, campaigns.RateLimiter rateLimiter, messages.CampaignCache campaignCache, campaigns.RateLimit rateLimit, campaigns.MetricsLogger metricsLogger, messages.DisplayMessage message, String triggeringEvent) {
        this.impressionStore = impressionStore;
        this.clock = clock;
        this.schedulers = schedulers;
        this.rateLimiter = rateLimiter;
        this.campaignCache = campaignCache;
        this.rateLimit = rateLimit;
        this.metricsLogger = metricsLogger;
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
