package app.work.constraints;

import M0.n_2;

import V0.i;

import java.util.ArrayList;

/**
 * Base for one constraint kind. It keeps the ids of specs needing that constraint and reports the
 * tracker's state for them to the listener.
 */
public abstract class ConstraintController {
    public ConstraintListener listener;
    public Object state;
    public final T0.e_2 tracker;
    public final ArrayList workSpecIds;

    public abstract boolean isConstrained(i spec);

    public abstract boolean isStateMet(Object value);

    public ConstraintController(T0.e_2 tracker) {
        this.workSpecIds = new ArrayList();
        this.tracker = tracker;
    }

    /**
     * The id list is rebuilt from scratch on every call. With no matching specs the controller is
     * passed to tracker.b; otherwise it is added under the tracker lock.
     */
    public final void track(Iterable iterable) {
        this.workSpecIds.clear();
        for(Object obj : iterable) {
            if(this.isConstrained((i)obj)) {
                this.workSpecIds.add(((i)obj).a);
            }
        }
        if(this.workSpecIds.isEmpty()) {
            this.tracker.b(this);
        }else {
            T0.e_2 tracker = this.tracker;
            Object lock = tracker.c;
            synchronized(lock) {
                // add() returns false for an already registered controller, so a repeat call skips
                // the initial read and report.
                if(tracker.d.add(this)) {
                    // The first registered controller reads the initial state and starts tracking
                    if(tracker.d.size() == 1) {
                        tracker.e = tracker.a();
                        n_2.e().b(T0.e_2.f, String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.e));
                        tracker.d();
                    }
                    // A new registration adopts the tracker's current state and reports it at
                    // once.
                    this.reportMatches(this.listener, this.state = tracker.e);
                }
            }
        }
        // Runs on every path, so a newly registered controller reports twice. An empty id list
        // reports nothing.
        this.reportMatches(this.listener, this.state);
    }

    public final void reportMatches(ConstraintListener listener, Object state) {
        if(this.workSpecIds.isEmpty() || listener == null) {
            return;
        } else if(state == null || this.isStateMet(state)) {
            ArrayList workSpecIds = this.workSpecIds;
            R0.c_2 callback = (R0.c_2)listener;
            // The listener's lock is held while it is called, for both branches.
            synchronized(callback.c) {
                R0.b_2 workCallback = callback.a;
                if(workCallback != null) {
                    workCallback.c(workSpecIds);
                }
            }
            return;
        }else {
            ArrayList workSpecIds = this.workSpecIds;
            R0.c_2 callback = (R0.c_2)listener;
            synchronized(callback.c) {
                ArrayList arrayList = new ArrayList();
                for(Object obj : workSpecIds) {
                    String s = (String)obj;
                    if(callback.a(s)) {
                        n_2.e().b(R0.c_2.d, "Constraints met for " + s);
                        arrayList.add(s);
                    }
                }
                R0.b_2 workCallback = callback.a;
                if(workCallback != null) {
                    workCallback.e(arrayList);
                }
            }
            return;
        }
    }
}
