/*
 * Adapts a one-shot outcome callback into resuming a coroutine continuation. The first call to
 * onResult or onError resumes it with the value or with a failure result. The inherited boolean,
 * flipped by compareAndSet, makes every later call a no-op.
 */
package callbacks;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationOutcomeReceiver<R>
        extends AtomicBoolean
        implements OutcomeReceiver<R, Exception> {

    public final Continuation continuation;

    public ContinuationOutcomeReceiver(CancellableContinuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public final void onError(Exception throwable) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(ResultKt.createFailure(throwable));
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
