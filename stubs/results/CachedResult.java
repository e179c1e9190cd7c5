// Stand-in for an SDK-internal cached task result.
package results;

public final class CachedResult {
    public final Object value;

    public CachedResult(Object value) {
        this.value = value;
    }
}
