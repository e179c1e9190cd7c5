// Stands in for the datatransport runtime's EventInternal: an event's name, payload and metadata.
package F1;

import java.util.Map;

public final class PendingEvent {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public PendingEvent(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = metadata;
    }
}
