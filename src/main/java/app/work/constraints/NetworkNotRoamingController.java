package app.work.constraints;

import M0.n_2;

import V0.i;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        n_2.g("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean isConstrained(i spec) {
        // Applies only to specs whose j.a equals 4.
        return spec.j.a == 4;
    }

    @Override
    public final boolean isStateMet(Object state) {
        R0.a_2 networkState = (R0.a_2)state;
        // True when either a or d of the network state is false.
        return !networkState.a || !networkState.d;
    }

    public NetworkNotRoamingController(T0.e_2 tracker) {
        super(tracker);
    }
}
