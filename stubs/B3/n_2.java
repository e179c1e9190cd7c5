// Stands in for RxJava 2.2.21's AppendOnlyLinkedArrayList, which SubjectSubscription fills and drains in place: the served class keeps the fields it reads and writes package-private (capacity, offset, head, tail here a, b, c, d).
package B3;

public final class n_2 {
    /** Kind of list the caller asked for. */
    public final int a;
    /** Next free slot in the tail chunk (0..4). */
    public int b;
    /** First chunk: four values, the fifth slot links to the next chunk. */
    public Object c;
    /** Chunk being written. */
    public Object d;

    public n_2(int kind, byte unused) {
        this.a = kind;
        this.c = new Object[5];
        this.d = this.c;
    }
}
