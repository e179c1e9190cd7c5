// Stands in for Firebase In-App Messaging's critical-section callback.
package sync;

public interface CriticalSection {
    void call();
}
