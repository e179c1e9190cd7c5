// Stand-in for an internal task of an internal RPC transport's serial queue.
package e5;

public interface i2_2 {
    void e(Object value);
}
