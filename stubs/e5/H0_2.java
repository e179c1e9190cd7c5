// Stands in for gRPC's internal client stream (io.grpc.internal), obfuscated in the app's build: u is its listener, z whether it has closed.
package e5;

public final class H0_2 {
    public boolean z;
    public final z_2 u;

    public H0_2(z_2 u) {
        this.u = u;
    }
}
