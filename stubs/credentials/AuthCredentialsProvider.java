// Stand-in for Firestore's Auth credentials provider.
package credentials;

public final class AuthCredentialsProvider implements providers.CredentialsSource {
    public identity.InternalAuthProvider authProvider;
    public IdTokenListener idTokenListener;
    public String currentUid;

    public void refreshUser() {
        currentUid = authProvider == null ? null : authProvider.getUid();
    }
}
