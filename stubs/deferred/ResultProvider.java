// Stand-in for Firebase components' provider.
package deferred;

public interface ResultProvider {
    Object get();
}
