// Stand-in for Firestore's metadata provider.
package support;

public final class DefaultMetadataProvider implements MetadataProvider {
}
