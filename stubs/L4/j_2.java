// Stands in for Remote Config's settings (and their builder): a is the minimum fetch interval in seconds.
package L4;

public final class j_2 {
    public long a = M4.i.j;
}
