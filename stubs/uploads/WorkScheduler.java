// Stand-in for datatransport's work scheduler.
package uploads;

public interface WorkScheduler {
    void schedule(transport.EventContext context, int attempt, boolean force);
}
