// Stand-in for datatransport's client health metrics.
package metrics;

import java.util.Map;

public final class ClientMetrics {
    public static int defaultValue;
    // log source -> (reason -> dropped count)
    public final Map<String, Map<Integer, Long>> dropped;

    public ClientMetrics(Map<String, Map<Integer, Long>> dropped) {
        this.dropped = dropped;
    }
}
