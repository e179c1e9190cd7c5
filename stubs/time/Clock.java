// Stand-in for an SDK-internal wall clock.
package time;

public class Clock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
