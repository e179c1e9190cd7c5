// Stand-in for Firestore's local documents result.
package indexing;

import java.util.Map;

public final class LocalDocumentsResult {
    public final int batchId;
    public final immutable.DocumentMap documents;

    public LocalDocumentsResult(int batchId, immutable.DocumentMap documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    /**
     * Takes documents directly; Firestore unwraps each overlayed document first.
     */
    public static LocalDocumentsResult fromOverlayedDocuments(int batchId, Map views) {
        return new LocalDocumentsResult(batchId, new immutable.DocumentMap(views));
    }
}
