// Stand-in for an internal stream of an internal RPC transport: a is its listener.
package e5;

public final class S_2 {
    public final z_2 a;

    public S_2(z_2 a) {
        this.a = a;
    }
}
