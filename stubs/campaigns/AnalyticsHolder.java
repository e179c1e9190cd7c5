// Stand-in for in-app messaging's analytics-connector holder.
package campaigns;

public final class AnalyticsHolder {
    public Object connector;
}
