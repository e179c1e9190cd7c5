// Stand-in for an internal close listener of an internal RPC transport.
package e5;

import c5.f0_2;
import c5.t0_2;

public interface b_2 {
    void a(t0_2 status, y_2 progress, f0_2 metadata);
}
