/*
 * Runs one event-scheduling step. It looks up the delivery backend named by the route, lets that
 * backend prepare the event, and stores the prepared event through the scheduler's guard. It then
 * reports the outcome to the completion callback, passing null on success and the exception
 * otherwise.
 */
package scheduling;

import D1.HttpDeliveryBackend;

import F1.PendingEvent;
import F1.TransportRoute;

import G1.DeliveryBackend;

import M1.EventStore;

import N1.SyncGuard;

import O.ScheduleCallback;

import java.util.logging.Logger;

public final class ScheduleEventTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportRoute transportContext;
    public final ScheduleCallback completion;
    public final PendingEvent event;

    public ScheduleEventTask(EventScheduler scheduler, TransportRoute transportContext, ScheduleCallback completion, PendingEvent event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.completion = completion;
        this.event = event;
    }

    @Override
    public final void run() {
        TransportRoute transportContext = this.transportContext;
        PendingEvent event = this.event;
        EventScheduler sched = this.scheduler;
        Logger logger = EventScheduler.LOGGER;
        try {
            DeliveryBackend transport = sched.backendRegistry.get(transportContext.backendName);
            // An unregistered backend logs a warning, the completion is told, and the event goes no
            // further.
            if (transport == null) {
                String msg = "Transport backend '" + transportContext.backendName + "' is not registered";
                logger.warning(msg);
                completion.onSchedule(new IllegalArgumentException(msg));
            } else {
                // The backend is cast to the HTTP kind. A registered backend of another class
                // fails the cast, and the catch below reports that failure.
                PendingEvent event2 = ((HttpDeliveryBackend) transport).prepare(event);
                SyncGuard lock = sched.guard;
                // The store runs inside runCritical, so the write happens under the guard; success
                // is reported only after runCritical returns.
                StoreEventAction provider = new StoreEventAction(sched, transportContext, event2, 0);
                ((EventStore) lock).runCritical(provider);
                completion.onSchedule(null);
            }
        } catch (Exception e) {
            // The message is logged and the completion is told; run never throws.
            logger.warning("Error scheduling event " + e.getMessage());
            completion.onSchedule(e);
        }
    }
}
