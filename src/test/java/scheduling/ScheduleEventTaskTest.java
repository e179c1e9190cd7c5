/*
 * Checks how ScheduleEventTask hands a PendingEvent to EventScheduler. The scheduler looks up the
 * DeliveryBackend named by the TransportRoute, lets it prepare the event, stores the result in
 * EventStore and reports the outcome to the task's callback. It also checks that each
 * ExecutorFactory component builds a coroutine dispatcher over the Executor bound to its own
 * qualifier.
 */
package scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import D1.HttpDeliveryBackend;
import F1.PendingEvent;
import F1.TransportRoute;
import G1.DeliveryBackend;
import M1.EventStore;
import O3.BackgroundQualifier;
import O3.BlockingQualifier;
import O3.LightweightQualifier;
import O3.LiteQualifier;
import S3.QualifiedKey;

import executors.ExecutorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import org.junit.Test;

public class ScheduleEventTaskTest {

    @Test
    public void preparedEventIsStoredOnlyForARegisteredBackend() {
        EventStore store = new EventStore();
        Map<String, DeliveryBackend> backends = new HashMap<>();
        backends.put("cct", new HttpDeliveryBackend(Collections.singletonMap("model", "robo")));
        // The same store is passed for both store parameters, so events.get sees what the
        // scheduler wrote.
        EventScheduler scheduler = new EventScheduler(backends, store, store);
        TransportRoute cct = new TransportRoute("cct");
        PendingEvent event = new PendingEvent("log", new byte[]{1}, Collections.emptyMap());

        // No backend is registered under other, so nothing is stored.
        new ScheduleEventTask(scheduler, new TransportRoute("other"), error -> { }, event).run();
        assertTrue(store.events.isEmpty());

        List<Exception> reported = new ArrayList<>();
        // The cct backend adds its model metadata, and success reports null to the callback.
        new ScheduleEventTask(scheduler, cct, reported::add, event).run();
        List<PendingEvent> stored = store.events.get(cct);
        assertEquals(1, stored.size());
        assertEquals("robo", stored.get(0).metadata.get("model"));
        // The stored event holds the very same payload array object.
        assertSame(event.payload, stored.get(0).payload);
        assertEquals(Collections.singletonList(null), reported);

        // A backend that cannot prepare events: the caller learns of the failure.
        backends.put("local", new DeliveryBackend() { });
        // reported already holds the null from the cct run, so this failure lands at index 1.
        new ScheduleEventTask(scheduler, new TransportRoute("local"), reported::add, event).run();
        assertTrue(reported.get(1) instanceof ClassCastException);
    }

    @Test
    public void eachFactoryWrapsTheExecutorOfItsQualifier() {
        // Maps each of the four qualifier classes to its own Executor; the lambda only returns a
        // name and runs nothing.
        Map<QualifiedKey, Executor> executors = new HashMap<>();
        Class<?>[] qualifiers = {BackgroundQualifier.class, LightweightQualifier.class, BlockingQualifier.class, LiteQualifier.class};
        for (Class<?> q : qualifiers) {
            // Capturing q makes each executor a distinct object.
            executors.put(new QualifiedKey(q, Executor.class), command -> q.getName());
        }
        ExecutorFactory[] factories = {ExecutorFactory.backgroundExecutorComponent, ExecutorFactory.lightweightExecutorComponent,
                ExecutorFactory.blockingExecutorComponent, ExecutorFactory.liteExecutorComponent};
        for (int i = 0; i < 4; i++) {
            // Each factory takes a lookup from key to instance, here the map's get.
            Object dispatcher = factories[i].create(executors::get);
            // assertSame requires the dispatcher to wrap the exact Executor of the matching
            // qualifier; the order of the two arrays pairs them.
            assertSame(executors.get(new QualifiedKey(qualifiers[i], Executor.class)),
                    ((ExecutorCoroutineDispatcher) dispatcher).getExecutor());
        }
    }
}
