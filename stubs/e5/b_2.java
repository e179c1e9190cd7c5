// Stands in for a gRPC internal close callback (io.grpc.internal): told a call's status, progress and trailers.
package e5;

import c5.f0_2;
import c5.t0_2;

public interface b_2 {
    void a(t0_2 status, y_2 progress, f0_2 metadata);
}
