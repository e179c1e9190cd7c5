// Stand-in for Cloud Firestore: an in-memory document store answering through play-services Tasks.
package com.google.firebase.firestore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    // Document path ("Data/uid/parcels/id") -> fields.
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    // Writes apply at once; as with the SDK, a task completes later, after the caller's current work.
    private final Handler answers = new Handler(Looper.getMainLooper());

    // Client set-up parts under the names the app's code reads (set by whoever configures a client):
    // a the client provider, b the context, c the database, d the persistence key, e and f the auth
    // and app-check credentials, h the task queue, i the lock, j the metadata provider.
    public final Object i = new Object();
    public functions.Function a;
    public Context b;
    public documents.DatabaseName c;
    public String d;
    public providers.CredentialsSource e;
    public providers.CredentialsSource f;
    public functions.TaskQueue h;
    public support.MetadataProvider j;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    <T> Task<T> answer(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        answers.post(() -> source.setResult(result));
        return source.getTask();
    }

    // A new document id: 16 random bytes in hex.
    String newId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) {
            id.append(String.format("%02x", b));
        }
        return id.toString();
    }

    synchronized void write(String path, Map<String, Object> data, boolean merge) {
        Map<String, Object> fields = merge ? documents.get(path) : null;
        if (fields == null) {
            fields = new HashMap<>();
        }
        fields.putAll(data);
        documents.put(path, fields);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> fields = documents.get(path);
        return fields == null ? null : new HashMap<>(fields);
    }

    // Removes only the named document; as in Cloud Firestore, the documents of its subcollections stay.
    synchronized void remove(String path) {
        documents.remove(path);
    }

    synchronized List<DocumentSnapshot> list(String collectionPath) {
        List<DocumentSnapshot> found = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String rest = e.getKey().startsWith(prefix) ? e.getKey().substring(prefix.length()) : null;
            if (rest != null && !rest.contains("/")) {
                found.add(new DocumentSnapshot(rest, new HashMap<>(e.getValue())));
            }
        }
        return found;
    }
}
