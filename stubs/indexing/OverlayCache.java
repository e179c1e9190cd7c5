// Stand-in for Firestore's document overlay cache.
package indexing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OverlayCache {
    public final Map<documents.DocumentKey, mutations.Overlay> overlays = new HashMap<>();

    public Map getOverlays(int sinceBatchId, int count, String collectionGroup) {
        List<mutations.Overlay> found = new ArrayList<>();
        for (mutations.Overlay overlay : overlays.values()) {
            if (overlay.largestBatchId > sinceBatchId && overlay.mutation.key.collectionGroup().equals(collectionGroup)) {
                found.add(overlay);
            }
        }
        found.sort((a, b) -> Integer.compare(a.largestBatchId, b.largestBatchId));
        Map<documents.DocumentKey, mutations.Overlay> result = new HashMap<>();
        // Stops at exactly count overlays, even in the middle of a batch, unlike Firestore's
        // cache, which returns every overlay of the last batch it reaches.
        for (int i = 0; i < found.size() && i < count; i++) {
            result.put(found.get(i).mutation.key, found.get(i));
        }
        return result;
    }
}
