// Stand-in for datatransport's running counter.
package counters;

public final class Accumulator {
    public final int kind;
    public long total;

    public Accumulator(int kind) {
        this.kind = kind;
    }

    public void add(long value) {
        total += value;
    }
}
