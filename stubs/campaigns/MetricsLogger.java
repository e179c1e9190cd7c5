// Stand-in for in-app messaging's metrics logger.
package campaigns;

public final class MetricsLogger {
}
