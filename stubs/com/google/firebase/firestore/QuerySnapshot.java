// Stand-in for Cloud Firestore's QuerySnapshot (the documents of a collection).
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

public final class QuerySnapshot implements Iterable<DocumentSnapshot> {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    /**
     * Iteration yields plain DocumentSnapshot here, whereas Firestore's QuerySnapshot iterates
     * QueryDocumentSnapshot.
     */
    public Iterator<DocumentSnapshot> iterator() {
        return documents.iterator();
    }

    public int size() {
        return documents.size();
    }
}
