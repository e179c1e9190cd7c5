// Stand-in for Firestore's remote document cache.
package indexing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RemoteDocuments {
    public final Map<documents.DocumentKey, documents.MutableDocument> cache = new HashMap<>();

    public documents.MutableDocument get(documents.DocumentKey key) {
        documents.MutableDocument document = cache.get(key);
        return document == null ? documents.MutableDocument.newInvalidDocument(key) : document;
    }

    public Map getAll(String collectionGroup, documents.IndexOffset offset, int limit) {
        List<documents.MutableDocument> found = new ArrayList<>();
        for (documents.MutableDocument document : cache.values()) {
            if (document.key.collectionGroup().equals(collectionGroup) && documents.IndexOffset.fromDocument(document).compareWith(offset) > 0) {
                found.add(document);
            }
        }
        found.sort((a, b) -> documents.IndexOffset.fromDocument(a).compareWith(documents.IndexOffset.fromDocument(b)));
        Map<documents.DocumentKey, documents.MutableDocument> result = new HashMap<>();
        for (int i = 0; i < found.size() && i < limit; i++) {
            result.put(found.get(i).key, found.get(i));
        }
        return result;
    }
}
