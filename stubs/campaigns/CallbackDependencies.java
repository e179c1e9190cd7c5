// Stand-in for in-app messaging's display-callback dependencies.
package campaigns;

public final class CallbackDependencies {
    public final RateLimit rateLimit;
    public final MetricsLogger metricsLogger;
    public final ImpressionStore impressionStore;
    public final time.Clock clock;
    public final SchedulerSet schedulers;
    public final RateLimiter rateLimiter;
    public final messages.CampaignCache campaignCache;

    public CallbackDependencies(RateLimit rateLimit, MetricsLogger metricsLogger, ImpressionStore impressionStore, time.Clock clock, SchedulerSet schedulers, RateLimiter rateLimiter, messages.CampaignCache campaignCache) {
        this.rateLimit = rateLimit;
        this.metricsLogger = metricsLogger;
        this.impressionStore = impressionStore;
        this.clock = clock;
        this.schedulers = schedulers;
        this.rateLimiter = rateLimiter;
        this.campaignCache = campaignCache;
    }
}
