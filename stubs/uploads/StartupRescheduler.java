// Stand-in for datatransport's start-up rescheduler.
package uploads;

/**
 * Only keeps its parts, unlike datatransport's version, which schedules each stored route again at
 * start-up.
 */
public final class StartupRescheduler {
    public final Object store;
    public final WorkScheduler scheduler;

    public StartupRescheduler(Object store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
