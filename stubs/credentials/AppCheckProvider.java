// Stand-in for Firestore's App Check credentials provider.
package credentials;

public final class AppCheckProvider implements providers.CredentialsSource {
}
