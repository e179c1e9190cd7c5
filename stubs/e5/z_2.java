// Stand-in for an internal stream listener of an internal RPC transport: told when a call closes.
package e5;

import c5.f0_2;
import c5.t0_2;

public interface z_2 {
    void p(t0_2 status, y_2 progress, f0_2 metadata);
}
