// Stands in for gRPC's ClientStreamListener (io.grpc.internal): told when a call closes.
package e5;

import c5.f0_2;
import c5.t0_2;

public interface z_2 {
    void p(t0_2 status, y_2 progress, f0_2 metadata);
}
