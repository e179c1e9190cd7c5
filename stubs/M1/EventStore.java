// Stands in for the datatransport runtime's event store, which is also its synchronization guard: keeps persisted events in memory per route.
package M1;

import F1.PendingEvent;
import F1.TransportRoute;

import N1.SyncGuard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventStore implements SyncGuard {
    public final Map<TransportRoute, List<PendingEvent>> events = new LinkedHashMap<>();

    public synchronized void runCritical(Runnable section) {
        section.run();
    }

    public synchronized void persist(TransportRoute route, PendingEvent event) {
        events.computeIfAbsent(route, r -> new ArrayList<>()).add(event);
    }
}
