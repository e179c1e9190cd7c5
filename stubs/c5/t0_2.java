// Stands in for gRPC's Status (io.grpc): how a call ended.
package c5;

public final class t0_2 {
}
