// Stands in for gRPC's ClientStreamListener.RpcProgress (io.grpc.internal): how far a closed call got.
package e5;

public final class y_2 {
}
