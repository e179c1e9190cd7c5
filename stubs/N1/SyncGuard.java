// Stands in for the datatransport runtime's SynchronizationGuard type.
package N1;

public interface SyncGuard {
}
