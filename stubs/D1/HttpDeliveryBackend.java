// Stands in for the datatransport CCT backend: prepare (decorate) adds the device metadata it was given to an event.
package D1;

import F1.PendingEvent;

import G1.DeliveryBackend;

import java.util.HashMap;
import java.util.Map;

public final class HttpDeliveryBackend implements DeliveryBackend {
    public final Map<String, String> deviceMetadata;

    public HttpDeliveryBackend(Map<String, String> deviceMetadata) {
        this.deviceMetadata = deviceMetadata;
    }

    public PendingEvent prepare(PendingEvent event) {
        Map<String, String> metadata = new HashMap<>(event.metadata);
        metadata.putAll(deviceMetadata);
        return new PendingEvent(event.transportName, event.payload, metadata);
    }
}
