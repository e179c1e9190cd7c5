// Stand-in for in-app messaging's impression store.
package campaigns;

public final class ImpressionStore {
}
