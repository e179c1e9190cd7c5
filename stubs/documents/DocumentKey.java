// Stand-in for Firestore's document key.
package documents;

public final class DocumentKey implements Comparable<DocumentKey> {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    public String collectionGroup() {
        String[] segments = path.split("/");
        return segments[segments.length - 2];
    }

    @Override
    public int compareTo(DocumentKey other) {
        // Compares whole path strings, unlike Firestore's segment-by-segment order, so "a-b/c"
        // sorts before "a/c" here but after it in Firestore.
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && ((DocumentKey) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
