// Stand-in for Firestore's index offset.
package documents;

public final class IndexOffset {
    public static final IndexOffset NONE = new IndexOffset(new ReadTime(0), new DocumentKey(""), -1);

    public final ReadTime readTime;
    public final DocumentKey documentKey;
    public final int largestBatchId;

    public IndexOffset(ReadTime readTime, DocumentKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    public static IndexOffset fromDocument(MutableDocument document) {
        return new IndexOffset(document.readTime, document.key, -1);
    }

    public int compareWith(IndexOffset other) {
        int cmp = readTime.compareTo(other.readTime);
        if (cmp != 0) {
            return cmp;
        }
        cmp = documentKey.compareTo(other.documentKey);
        return cmp != 0 ? cmp : Integer.compare(largestBatchId, other.largestBatchId);
    }
}
