// Stand-in for an internal task status of an internal RPC transport's serial queue; b is 0 while it may run.
package e5;

public final class h2_2 {
    public int b;
}
