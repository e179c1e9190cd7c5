/*
 * A Runnable that holds one event and its route. run passes both to the scheduler's event store,
 * so the write happens whenever the holder of this Runnable runs it.
 */
package scheduling;

import F1.PendingEvent;
import F1.TransportRoute;

/**
 * Stores a prepared event for its route in the scheduler's event store.
 */
public final class StoreEventAction implements Runnable {
    public final EventScheduler scheduler;
    public final TransportRoute route;
    public final PendingEvent event;
    public final int kind;

    public StoreEventAction(EventScheduler scheduler, TransportRoute route, PendingEvent event, int kind) {
        this.scheduler = scheduler;
        this.route = route;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.eventStore.persist(route, event);
    }
}
