// Stand-in for the measurement SDK's service client: e is the connected service (none until set); tasks run at once.
package T2;

import android.util.Log;

public class h1_2 {
    public final p0_2 owner;
    public H_2 e;
    public final Logs logs = new Logs();

    public h1_2(p0_2 owner) {
        this.owner = owner;
    }

    public void q() {
    }

    public void v() {
    }

    public void J() {
    }

    public A3.b_2 p() {
        return new A3.b_2(owner);
    }

    public Logs zzj() {
        return logs;
    }

    public L1_2 K(boolean flag) {
        return new L1_2(owner.a.getPackageName());
    }

    /**
     * Runs the task at once, even with no service set; the SDK's client instead queues tasks until
     * it connects.
     */
    public void A(Runnable task) {
        task.run();
    }

    public static final class Logs {
        public final Stream m = new Stream(Log.ERROR);
        public final Stream p = new Stream(Log.WARN);
    }

    public static final class Stream {
        public final int priority;

        public Stream(int priority) {
            this.priority = priority;
        }

        public void b(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void c(String message, Object value) {
            Log.println(priority, "Measurement", message + ": " + value);
        }
    }
}
