// Stand-in for Firestore's component provider.
package clients;

public final class ComponentProvider {
}
