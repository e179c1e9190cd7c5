// Stands in for work-runtime 2.7.1's battery, storage and network controllers, merged into one class chosen by kind: the served ones extend the library's ConstraintController, not app.work.constraints.ConstraintController, and keep the fields ConstraintsTracker reads private (mCurrentValue, mMatchingWorkSpecIds, mTracker, mCallback).
package controllers;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import app.work.constraints.ConstraintController;

/** Kind 0 charging, 1 battery not low, 2 network connected, 3 unmetered network, 4 storage not low. */
public final class BroadcastConstraintController extends ConstraintController {
    public final int kind;

    public BroadcastConstraintController(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public boolean isConstrained(WorkSpec spec) {
        switch (kind) {
            case 0:
                return spec.constraints.requiresCharging();
            case 1:
                return spec.constraints.requiresBatteryNotLow();
            case 2:
                return spec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case 3:
                NetworkType type = spec.constraints.getRequiredNetworkType();
                return type == NetworkType.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED);
            default:
                return spec.constraints.requiresStorageNotLow();
        }
    }

    @Override
    public boolean isStateMet(Object value) {
        switch (kind) {
            case 2: {
                NetworkState state = (NetworkState) value;
                return Build.VERSION.SDK_INT >= 26
                        ? !state.isConnected() || !state.isValidated()
                        : !state.isConnected();
            }
            case 3: {
                NetworkState state = (NetworkState) value;
                return !state.isConnected() || state.isMetered();
            }
            default:
                return !(Boolean) value;
        }
    }
}
