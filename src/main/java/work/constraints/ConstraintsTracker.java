/*
 * Gathers seven constraint controllers built over WorkManager's trackers and coordinates them
 * under one lock. replaceWorkSpecs unhooks every controller, has each one track the new work
 * specs, then reattaches this object as listener so each controller reports its current state.
 * isConstrained asks the controllers about a single work id, and reset drops all tracked ids and
 * unregisters the controllers from their trackers. All three methods synchronize on lock, so they
 * never interleave.
 */
package work.constraints;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;

import controllers.BroadcastConstraintController;
import app.work.constraints.ConstraintController;
import controllers.ConstraintListener;
import app.work.constraints.NetworkMeteredController;
import app.work.constraints.NetworkNotRoamingController;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import android.content.Context;

import java.util.ArrayList;

public final class ConstraintsTracker implements ConstraintListener {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    /**
     * Fixed at construction; their order decides which controller isConstrained checks and logs
     * first.
     */
    public final ConstraintController[] trackers;
    public final WorkConstraintsCallback listener;
    /**
     * Guards every read and write of the controllers' listener, workSpecIds and state made through
     * this class.
     */
    public final Object lock;

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
        ConstraintController[] constraintControllers;
        // Every tracker lookup uses the application context, not the context passed in.
        Context applicationContext = context.getApplicationContext();
        this.listener = listener;
        // Four of these controllers read the network-state tracker; the two broadcast ones among
        // them differ only in the integer they are given.
        constraintControllers = new ConstraintController[]{
                new BroadcastConstraintController((BatteryChargingTracker) Trackers.getInstance(applicationContext, taskExecutor).getBatteryChargingTracker(), 0),
                new BroadcastConstraintController((BatteryNotLowTracker) Trackers.getInstance(applicationContext, taskExecutor).getBatteryNotLowTracker(), 1),
                new BroadcastConstraintController((StorageNotLowTracker) Trackers.getInstance(applicationContext, taskExecutor).getStorageNotLowTracker(), 4),
                new BroadcastConstraintController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).getNetworkStateTracker(), 2),
                new BroadcastConstraintController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).getNetworkStateTracker(), 3),
                new NetworkNotRoamingController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).getNetworkStateTracker()),
                new NetworkMeteredController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).getNetworkStateTracker())};
        this.trackers = constraintControllers;
        this.lock = new Object();
    }

    // Returns true when no tracked constraint currently holds back the given work.
    public final boolean isConstrained(String workSpecId) {
        synchronized(lock) {
            for(ConstraintController controller : this.trackers) {
                Object state = controller.state;
                // A controller counts only if it already has a state, that state passes
                // isStateMet, and it tracks this id. The first such controller logs and gives
                // false; if none matches, the result is true.
                if (state != null && controller.isStateMet(state) && controller.workSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, "Work " + workSpecId + " constrained by " + controller.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    public final void replaceWorkSpecs(Iterable specs) {
        synchronized(lock) {
            for(ConstraintController controller : this.trackers) {
                // First pass: each controller still wired to a listener is unhooked and told to
                // report with a null listener before its tracking changes.
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.reportMatches(null, controller.state);
                }
            }
            ConstraintController[] constraintControllers;
            constraintControllers = this.trackers;
            for(ConstraintController constraintController : constraintControllers) {
                // Every controller is handed the same spec iterable.
                constraintController.track(specs);
            }
            for(ConstraintController controller : this.trackers) {
                // Last pass: reattach this object and report each controller's current state, so
                // callbacks resume only after all controllers have tracked the new specs.
                if (controller.listener != this) {
                    controller.listener = this;
                    controller.reportMatches(this, controller.state);
                }
            }
        }
    }

    public final void reset() {
        synchronized(lock) {
            for(ConstraintController controller : this.trackers) {
                ArrayList workSpecIds = controller.workSpecIds;
                // Controllers with no tracked ids are left alone, so removeListener is called only
                // for controllers that had ids.
                if (!workSpecIds.isEmpty()) {
                    workSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
