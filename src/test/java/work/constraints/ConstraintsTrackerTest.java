/*
 * Checks how constraints on background work are tracked. A tracker built on the app context
 * reports through a callback which work specs have their constraints met or not met. It also
 * answers isConstrained for each spec id as battery broadcasts arrive. A second test calls the
 * metered and not-roaming controllers directly, to check which specs they apply to and which
 * network states pass.
 */
package work.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.work.constraints.NetworkMeteredController;
import app.work.constraints.NetworkNotRoamingController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConstraintsTrackerTest {

    @Test
    public void workNeedingChargingIsHeldBackUntilThePhoneCharges() {
        Context context = RuntimeEnvironment.getApplication();
        // A sticky discharging status is in place before the tracker is built, so its battery
        // reading starts as not charging.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        List<List<String>> met = new ArrayList<>();
        List<List<String>> notMet = new ArrayList<>();
        // Runnable::run as the executor runs the tracker's background work inline, so callbacks
        // arrive before replaceWorkSpecs returns.
        ConstraintsTracker tracker = new ConstraintsTracker(context, new WorkManagerTaskExecutor(Runnable::run),
                new WorkConstraintsCallback() {
                    @Override
                    public void onAllConstraintsMet(List<String> ids) {
                        // Copies the ids, so the recorded lists do not depend on what the tracker
                        // does with its own list later.
                        met.add(new ArrayList<>(ids));
                    }

                    @Override
                    public void onAllConstraintsNotMet(List<String> ids) {
                        notMet.add(new ArrayList<>(ids));
                    }
                });
        WorkSpec charging = new WorkSpec("charging", "W");
        charging.constraints = new Constraints.Builder().setRequiresCharging(true).build();
        tracker.replaceWorkSpecs(Arrays.asList(charging, new WorkSpec("free", "W")));

        // While discharging, the charging spec reports false and the spec with no constraints
        // reports true. One not-met callback names only the charging spec.
        assertFalse(tracker.isConstrained("charging"));
        assertTrue(tracker.isConstrained("free"));
        assertEquals(Collections.singletonList(Collections.singletonList("charging")), notMet);

        context.sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        // The charging broadcast is delivered when the main looper idles. The charging spec then
        // reports true, and one met callback names it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.isConstrained("charging"));
        assertEquals(Collections.singletonList(Collections.singletonList("charging")), met);
    }

    @Test
    public void meteredAndNotRoamingRules() {
        WorkSpec metered = new WorkSpec("m", "W");
        metered.constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.METERED).build();
        // The controllers are built without a tracker, since only their per-spec and per-state
        // checks are called.
        NetworkMeteredController meteredController = new NetworkMeteredController(null);
        assertTrue(meteredController.isConstrained(metered));
        // The two states differ only in the third flag, isMetered, and only the state with it
        // false passes.
        assertTrue(meteredController.isStateMet(new NetworkState(true, true, false, true)));
        assertFalse(meteredController.isStateMet(new NetworkState(true, true, true, true)));
        NetworkNotRoamingController roaming = new NetworkNotRoamingController(null);
        // A spec that only needs a metered network is not subject to the roaming rule.
        assertFalse(roaming.isConstrained(metered));
        assertTrue(roaming.isStateMet(new NetworkState(true, true, false, false)));
        assertFalse(roaming.isStateMet(new NetworkState(true, false, true, true)));
    }
}
