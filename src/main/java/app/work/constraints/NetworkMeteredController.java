package app.work.constraints;

import M0.n_2;

import V0.i;

import android.os.Build;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = n_2.g("NetworkMeteredCtrlr");

    @Override
    public final boolean isConstrained(i spec) {
        // Applies only to specs whose j.a equals 5.
        return spec.j.a == 5;
    }

    @Override
    public final boolean isStateMet(Object state) {
        R0.a_2 networkState = (R0.a_2)state;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Below API 26 only field a is checked. From 26 on, the result is true unless both a and c
        // are set.
        if(sdkVersion < 26) {
            n_2.e().b(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !networkState.a;
        }else {
            return !(networkState.a && networkState.c);
        }
    }

    public NetworkMeteredController(T0.e_2 tracker) {
        super(tracker);
    }
}
