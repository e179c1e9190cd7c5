// Stand-in for Firestore's document.
package documents;

import java.util.Map;

public final class MutableDocument {
    public final DocumentKey key;
    public final ReadTime readTime;
    public final Map<String, Object> fields;

    public MutableDocument(DocumentKey key, ReadTime readTime, Map<String, Object> fields) {
        this.key = key;
        this.readTime = readTime;
        this.fields = fields;
    }

    /**
     * Fields null here; the library gives empty ones.
     */
    public static MutableDocument newInvalidDocument(DocumentKey key) {
        return new MutableDocument(key, new ReadTime(0), null);
    }
}
