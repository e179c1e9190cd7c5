package callbacks;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import I3.ResultFactory;

import M5.ContinuationHandle;

import e6.SuspendedContinuation;

/**
 * The AtomicBoolean is the outcome-received flag: only the first onResult or onError resumes the
 * continuation, later calls are dropped.
 */
public final class ContinuationOutcomeReceiver
        extends AtomicBoolean
        implements OutcomeReceiver {

    public final ContinuationHandle continuation;

    public ContinuationOutcomeReceiver(SuspendedContinuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public final void onError(Throwable throwable) {
        if (compareAndSet(false, true)) {
            // The error is passed as a failure result rather than thrown.
            continuation.resumeWith(ResultFactory.failureOf(throwable));
        }
    }

    @Override
    public final void onResult(Object p1) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(p1);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ')';
    }
}
