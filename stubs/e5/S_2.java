// Stands in for a gRPC internal client stream (io.grpc.internal) that hands its close to a listener: a is that listener.
package e5;

public final class S_2 {
    public final z_2 a;

    public S_2(z_2 a) {
        this.a = a;
    }
}
