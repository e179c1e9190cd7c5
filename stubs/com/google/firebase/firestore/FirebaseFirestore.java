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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    // Document path ("Data/uid/parcels/id") -> fields.
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    // Writes apply at once; as with the SDK, a task completes later, after the caller's current work.
    private final Handler answers = new Handler(Looper.getMainLooper());

    // Client set-up parts, as the SDK keeps them (set by whoever configures a client).
    public final Object clientLock = new Object();
    public functions.Function clientProvider;
    public Context context;
    public documents.DatabaseName databaseId;
    public String persistenceKey;
    public providers.CredentialsSource authProvider;
    public providers.CredentialsSource appCheckProvider;
    public functions.TaskQueue asyncQueue;
    public support.MetadataProvider metadataProvider;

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

    String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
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

    // Removes the document and everything stored below it.
    synchronized void remove(String path) {
        Iterator<String> paths = documents.keySet().iterator();
        while (paths.hasNext()) {
            String p = paths.next();
            if (p.equals(path) || p.startsWith(path + "/")) {
                paths.remove();
            }
        }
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
