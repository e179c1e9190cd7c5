/*
 * Controller for work whose required network type is METERED. isStateMet returns true, which the
 * base class treats as unmet, whenever the network state fails the check.
 */
package app.work.constraints;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import android.os.Build;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    @Override
    public final boolean isConstrained(WorkSpec spec) {
        return spec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isStateMet(Object state) {
        NetworkState networkState = (NetworkState)state;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Before API 26 only connectivity is checked. On API 26 or later, a connected but
        // unmetered network gives !(true && false), which is true, so it counts as unmet.
        if(sdkVersion < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !networkState.isConnected();
        }else {
            return !(networkState.isConnected() && networkState.isMetered());
        }
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }
}
