// Stand-in for Firestore's sorted document map.
package immutable;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class DocumentMap implements Iterable<Map.Entry<documents.DocumentKey, documents.MutableDocument>> {
    private final TreeMap<documents.DocumentKey, documents.MutableDocument> entries;

    public DocumentMap(Map<documents.DocumentKey, documents.MutableDocument> views) {
        this.entries = new TreeMap<>(views);
    }

    public int size() {
        return entries.size();
    }

    @Override
    public Iterator<Map.Entry<documents.DocumentKey, documents.MutableDocument>> iterator() {
        return entries.entrySet().iterator();
    }
}
