// Stand-in for an SDK-internal critical-section callback.
package sync;

public interface CriticalSection {
    void call();
}
