// Stand-in for Firebase Auth: e-mail/password accounts kept in memory.
package com.google.firebase.auth;

import auth.session.SessionUser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth implements identity.InternalAuthProvider {
    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, SessionUser> users = new HashMap<>();
    public final Map<String, Integer> resetMails = new HashMap<>();
    public FirebaseUser currentUser;
    public final List<credentials.IdTokenListener> idTokenListeners = new ArrayList<>();

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Empty input gives a failed task here, where the library throws; tasks complete at once, and
     * failures are IllegalStateException rather than the library's Firebase exceptions.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("E-mail and password must not be empty."));
        }
        if (users.containsKey(email)) {
            return Tasks.forException(new IllegalStateException("An account with this e-mail already exists."));
        }
        SessionUser user = new SessionUser(this, UUID.randomUUID().toString().replace("-", ""), email);
        users.put(email, user);
        passwords.put(email, password);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("E-mail and password must not be empty."));
        }
        SessionUser user = users.get(email);
        if (user == null) {
            return Tasks.forException(new IllegalStateException("No account with this e-mail."));
        }
        if (!password.equals(passwords.get(email))) {
            return Tasks.forException(new IllegalStateException("Wrong password."));
        }
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    /**
     * Only counts the request per e-mail in resetMails; no mail is sent.
     */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!users.containsKey(email)) {
            return Tasks.forException(new IllegalStateException("No account with this e-mail."));
        }
        resetMails.merge(email, 1, Integer::sum);
        return Tasks.forResult(null);
    }

    /**
     * Registered id-token listeners are not notified, unlike the library.
     */
    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<Void> deleteUser(SessionUser user) {
        users.remove(user.getEmail());
        passwords.remove(user.getEmail());
        if (currentUser == user) {
            currentUser = null;
        }
        return Tasks.forResult(null);
    }

    @Override
    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    @Override
    public synchronized void addIdTokenListener(credentials.IdTokenListener listener) {
        idTokenListeners.add(listener);
    }
}
