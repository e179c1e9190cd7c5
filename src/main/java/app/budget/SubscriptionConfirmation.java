package app.budget;

import android.widget.Toast;

import billing.BillingOutcome;

import continuations.ContinuationRef;

import coroutines.Scope;

import failures.ResultChecks;

import functions.BinaryFunction;

import helpers.SessionManager;

import runtime.Checks;

import suspendlambda.SuspendBlock;

import suspension.SuspendState;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

import units.UnitValue;

public final class SubscriptionConfirmation extends SuspendBlock implements BinaryFunction {
    public final BillingOutcome result;
    public final MainActivity activity;

    public SubscriptionConfirmation(BillingOutcome result, MainActivity activity, ContinuationRef continuation) {
        super(continuation);
        this.result = result;
        this.activity = activity;
    }

    @Override
    public final ContinuationRef create(Object value, ContinuationRef continuation) {
        return new SubscriptionConfirmation(result, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SubscriptionConfirmation confirmation = (SubscriptionConfirmation) create((Scope) scope, (ContinuationRef) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        confirmation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(outcome);
        if (result.responseCode == 0) {
            MainActivity activity = this.activity;
            Toast.makeText(activity.getApplicationContext(), "Assinatura confirmada!", 0).show();
            SessionManager sessionManager = activity.sessionManager;
            if (sessionManager == null) {
                Checks.throwUninitialized("sessionManager");
                throw null;
            }
            sessionManager.setSubscribed(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }
}
