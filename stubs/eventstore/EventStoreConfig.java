// Stand-in for datatransport's event-store settings.
package eventstore;

public final class EventStoreConfig {
    public final long eventCleanUpAge;

    public EventStoreConfig(long eventCleanUpAge) {
        this.eventCleanUpAge = eventCleanUpAge;
    }
}
