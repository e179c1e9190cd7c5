// Stand-in for Cloud Firestore's DocumentReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<Void> set(Object data) {
        return set(data, SetOptions.OVERWRITE);
    }

    /**
     * Only a Map is accepted; the library also maps plain objects to fields.
     */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data, SetOptions options) {
        firestore.write(path, (Map<String, Object>) data, options.merge);
        return firestore.answer(null);
    }

    public Task<Void> delete() {
        firestore.remove(path);
        return firestore.answer(null);
    }

    public Task<DocumentSnapshot> get() {
        return firestore.answer(new DocumentSnapshot(id, firestore.read(path)));
    }
}
