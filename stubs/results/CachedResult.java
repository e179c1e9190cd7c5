// Stands in for Firebase In-App Messaging's cached task result: handed on once the task before it succeeded.
package results;

public final class CachedResult {
    public final Object value;

    public CachedResult(Object value) {
        this.value = value;
    }
}
