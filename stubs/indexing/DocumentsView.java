// Stand-in for Firestore's local documents view.
package indexing;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DocumentsView {
    public final RemoteDocuments remoteDocuments;
    public final OverlayCache overlayCache;

    public DocumentsView(RemoteDocuments remoteDocuments, OverlayCache overlayCache) {
        this.remoteDocuments = remoteDocuments;
        this.overlayCache = overlayCache;
    }

    public void populateOverlays(Map overlays, Set keys) {
        for (Object key : keys) {
            mutations.Overlay overlay = overlayCache.overlays.get(key);
            if (!overlays.containsKey(key) && overlay != null) {
                overlays.put(key, overlay);
            }
        }
    }

    public Map computeViews(Map docs, Map overlays, Set existenceStateChanged) {
        Map<documents.DocumentKey, documents.MutableDocument> views = new HashMap<>();
        for (Object entry : docs.entrySet()) {
            documents.MutableDocument document = (documents.MutableDocument) ((Map.Entry) entry).getValue();
            mutations.Overlay overlay = (mutations.Overlay) overlays.get(document.key);
            if (overlay != null) {
                Map<String, Object> fields = new HashMap<>();
                // Patch fields overwrite the document's fields by top-level key, unlike Firestore,
                // which applies a patch path by path through its field mask into nested maps.
                if (overlay.mutation instanceof mutations.PatchMutation && document.fields != null) {
                    fields.putAll(document.fields);
                }
                fields.putAll(overlay.mutation.fields);
                document = new documents.MutableDocument(document.key, document.readTime, fields);
            }
            views.put(document.key, document);
        }
        return views;
    }
}
