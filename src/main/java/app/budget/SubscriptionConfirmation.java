/*
 * Coroutine body that PurchaseListener launches when billing setup finishes. On a response code of
 * 0 it shows a short confirmation Toast and marks the session subscribed; otherwise it does
 * nothing. create copies the captured result and activity into a new instance for each
 * continuation. invoke runs that instance's invokeSuspend directly, and it completes without
 * suspending.
 */
package app.budget;

import android.widget.Toast;

import billing.BillingOutcome;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

import kotlin.Unit;

public final class SubscriptionConfirmation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingOutcome result;
    public final MainActivity activity;

    public SubscriptionConfirmation(BillingOutcome result, MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubscriptionConfirmation(result, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per call binds each run to its own continuation.
        SubscriptionConfirmation confirmation = (SubscriptionConfirmation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        confirmation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed outcome passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(outcome);
        if (result.responseCode == 0) {
            MainActivity activity = this.activity;
            // Duration 0 is Toast's short length; the text is shown through the application
            // context.
            Toast.makeText(activity.getApplicationContext(), "Assinatura confirmada!", 0).show();
            SessionManager sessionManager = activity.sessionManager;
            if (sessionManager == null) {
                // sessionManager is late-initialized; if it is unset, this throws before the flag
                // is written.
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
            sessionManager.setSubscribed(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
