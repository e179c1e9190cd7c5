package app.budget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

/**
 * Continuation for MainActivity.runInBackground. result and label carry the resume state between
 * suspensions.
 */
public final class SessionCheckContinuation extends ContinuationImpl {
    public final MainActivity activity;
    public Object result;
    public int label;

    public SessionCheckContinuation(MainActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters runInBackground with this object, so its saved label picks the resume point.
        return this.activity.runInBackground(null, this);
    }
}
