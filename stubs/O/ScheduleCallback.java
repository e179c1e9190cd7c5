// Stands in for the datatransport runtime's TransportScheduleCallback type.
package O;

public interface ScheduleCallback {
}
