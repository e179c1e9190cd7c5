// Stand-in for Firestore's index manager (offsets and entries in memory).
package indexing;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IndexStore {
    // Collection group -> offset, least recently updated first.
    private final LinkedHashMap<String, documents.IndexOffset> offsets = new LinkedHashMap<>();
    public final Map<documents.DocumentKey, documents.MutableDocument> entries = new HashMap<>();

    public IndexStore(String... collectionGroups) {
        for (String group : collectionGroups) {
            offsets.put(group, documents.IndexOffset.NONE);
        }
    }

    public String getNextCollectionGroupToUpdate() {
        return offsets.isEmpty() ? null : offsets.keySet().iterator().next();
    }

    public documents.IndexOffset getMinOffset(String collectionGroup) {
        documents.IndexOffset offset = offsets.get(collectionGroup);
        return offset == null ? documents.IndexOffset.NONE : offset;
    }

    /**
     * Stores the changed documents themselves, unlike Firestore's index manager, which derives
     * index entries from each document for the group's field indexes.
     */
    public void updateIndexEntries(immutable.DocumentMap changed) {
        for (Map.Entry<documents.DocumentKey, documents.MutableDocument> entry : changed) {
            entries.put(entry.getKey(), entry.getValue());
        }
    }

    public void updateCollectionGroup(String collectionGroup, documents.IndexOffset offset) {
        offsets.remove(collectionGroup);
        offsets.put(collectionGroup, offset);
    }
}
