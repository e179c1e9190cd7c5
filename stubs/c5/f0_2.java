// Stands in for gRPC's Metadata (io.grpc): the headers or trailers of a call.
package c5;

public final class f0_2 {
}
