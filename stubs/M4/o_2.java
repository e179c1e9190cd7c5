// Stands in for Remote Config's real-time update stream; no update server runs here, so starting it connects to nothing.
package M4;

public final class o_2 {
    /** Starts listening after the delay in milliseconds (no server to reach here). */
    public void e(long delayMillis) {
    }
}
