// Stand-in for Firestore's credentials provider interface.
package providers;

public interface CredentialsSource {
}
