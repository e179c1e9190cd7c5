// Stand-in for Firestore's metadata provider interface.
package support;

public interface MetadataProvider {
}
