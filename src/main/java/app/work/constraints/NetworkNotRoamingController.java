/*
 * Controller for work whose required network type is NOT_ROAMING. A state counts as unmet when the
 * network is disconnected or roaming.
 */
package app.work.constraints;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean isConstrained(WorkSpec spec) {
        return spec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isStateMet(Object state) {
        NetworkState networkState = (NetworkState)state;
        // For example, on a connected but roaming network isNotRoaming is false, so the result is
        // true and the base class reports the ids as not met.
        return !networkState.isConnected() || !networkState.isNotRoaming();
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }
}
