// Stand-in for datatransport's uploader.
package uploads;

/**
 * Only keeps its store; unlike datatransport's uploader, it sends no events.
 */
public final class Uploader {
    public final Object clientHealthMetricsStore;

    public Uploader(Object clientHealthMetricsStore) {
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }
}
