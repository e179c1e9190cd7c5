package app.budget;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

/**
 * Continuation for MainActivity.syncSessionData. result and label carry the resume state between
 * suspensions.
 */
public final class SessionCheckContinuation extends O5.c_2 {
    public final MainActivity activity;
    public Object result;
    public int label;

    public SessionCheckContinuation(MainActivity activity, M5.d_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncSessionData with this object, so its saved label picks the resume point.
        return MainActivity.syncSessionData(this, null, this.activity);
    }
}
