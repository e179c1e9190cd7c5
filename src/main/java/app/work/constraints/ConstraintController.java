/*
 * Base for one kind of work constraint. track() keeps the ids of the WorkSpecs that the subclass
 * marks as constrained, registers or unregisters with the ConstraintTracker, and reports at once.
 * onConstraintChanged caches each new state and reports again. reportMatches tells the
 * ConstraintsTracker one of two things: every tracked id is unmet, when the state is null or
 * isStateMet returns true; or the ids passing its own isConstrained check are met. listener must
 * be set for any report to be sent.
 */
package app.work.constraints;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import controllers.ConstraintListener;

import work.constraints.ConstraintsTracker;

import java.util.ArrayList;

public abstract class ConstraintController implements androidx.work.impl.constraints.ConstraintListener {
    public ConstraintListener listener;
    /**
     * Last value from the tracker. It stays null until the first change or initial read, and null
     * is reported as unmet.
     */
    public Object state;
    public final ConstraintTracker tracker;
    public final ArrayList workSpecIds;

    public abstract boolean isConstrained(WorkSpec spec);

    public abstract boolean isStateMet(Object value);

    public ConstraintController(ConstraintTracker tracker) {
        this.workSpecIds = new ArrayList();
        this.tracker = tracker;
    }

    public final void track(Iterable iterable) {
        this.workSpecIds.clear();
        for(Object obj : iterable) {
            if(this.isConstrained((WorkSpec)obj)) {
                this.workSpecIds.add(((WorkSpec)obj).id);
            }
        }
        // With no matching specs the controller unregisters, and the report below sends nothing
        // because the id list is empty.
        if(this.workSpecIds.isEmpty()) {
            this.tracker.removeListener(this);
        }else {
            ConstraintTracker tracker = this.tracker;
            // add() returns false for an already registered controller, so a repeat call skips
            // the initial read and report.
            // The first registered controller reads the initial state and starts tracking
            tracker.addListener(this);
        }
        this.reportMatches(this.listener, this.state);
    }

    @Override
    public final void onConstraintChanged(Object value) {
        this.reportMatches(this.listener, this.state = value);
    }

    public final void reportMatches(ConstraintListener listener, Object state) {
        if(this.workSpecIds.isEmpty() || listener == null) {
            return;
        } else if(state == null || this.isStateMet(state)) {
            ArrayList workSpecIds = this.workSpecIds;
            ConstraintsTracker callback = (ConstraintsTracker)listener;
            synchronized(callback.lock) {
                WorkConstraintsCallback workCallback = callback.listener;
                if(workCallback != null) {
                    workCallback.onAllConstraintsNotMet(workSpecIds);
                }
            }
            return;
        }else {
            ArrayList workSpecIds = this.workSpecIds;
            ConstraintsTracker callback = (ConstraintsTracker)listener;
            synchronized(callback.lock) {
                ArrayList arrayList = new ArrayList();
                for(Object obj : workSpecIds) {
                    String s = (String)obj;
                    // Filters through ConstraintsTracker.isConstrained, whose true result is
                    // logged as met. Only those ids go to onAllConstraintsMet.
                    if(callback.isConstrained(s)) {
                        Logger.get().debug(ConstraintsTracker.TAG, "Constraints met for " + s);
                        arrayList.add(s);
                    }
                }
                WorkConstraintsCallback workCallback = callback.listener;
                if(workCallback != null) {
                    workCallback.onAllConstraintsMet(arrayList);
                }
            }
            return;
        }
    }
}
