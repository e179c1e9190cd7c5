// Stand-in for Firebase components' deferred-handler callback.
package deferred;

public interface ResultHandler {
    void onResultReady(ResultProvider provider);
}
