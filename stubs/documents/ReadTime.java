// Stand-in for Firestore's snapshot version.
package documents;

/**
 * Firestore's own wraps a Timestamp.
 */
public final class ReadTime implements Comparable<ReadTime> {
    public final long micros;

    public ReadTime(long micros) {
        this.micros = micros;
    }

    @Override
    public int compareTo(ReadTime other) {
        return Long.compare(micros, other.micros);
    }
}
