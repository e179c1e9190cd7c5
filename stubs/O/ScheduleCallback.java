// Stands in for the datatransport runtime's TransportScheduleCallback type.
package O;

public interface ScheduleCallback {
    /** Told once per scheduled event: null when it was stored, else the error that stopped it. */
    void onSchedule(Exception error);
}
