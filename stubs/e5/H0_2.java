// Stand-in for an internal transport stream of an internal RPC transport: u is its listener, z whether it has closed.
package e5;

public final class H0_2 {
    public boolean z;
    public final z_2 u;

    public H0_2(z_2 u) {
        this.u = u;
    }
}
