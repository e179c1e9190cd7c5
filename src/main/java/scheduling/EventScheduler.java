package scheduling;

import G1.DeliveryBackend;

import M1.EventStore;

import N1.SyncGuard;

import java.util.Map;
import java.util.logging.Logger;

/**
 * What a ScheduleEventTask works with: the backends by name, the event store and the guard the
 * store runs under.
 */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());
    public final Map<String, DeliveryBackend> backendRegistry;
    public final EventStore eventStore;
    public final SyncGuard guard;

    public EventScheduler(Map<String, DeliveryBackend> backendRegistry, EventStore eventStore, SyncGuard guard) {
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
