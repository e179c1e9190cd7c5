// Stands in for the wall clock of datatransport's event store and Firebase In-App Messaging's display callbacks.
package time;

public class Clock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
