// Stand-in for Firebase Auth's internal auth provider interface.
package identity;

public interface InternalAuthProvider {
    String getUid();

    void addIdTokenListener(credentials.IdTokenListener listener);
}
