/*
 * A one-argument callback whose meaning depends on kind. Kinds 0 and 1 format a Double with the
 * NumberFormat held in argument and show it in MainActivity's month-expense or overall-total text
 * view. Any other kind treats receiver as a FutureCompleter and argument as a Deferred, and
 * completes the completer's future with the deferred's outcome. receiver and argument are untyped,
 * so objects that do not match kind fail with ClassCastException only when invoke runs.
 */
package app.budget;

import android.widget.TextView;

import kotlinx.coroutines.Deferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import futures.FutureCompleter;
import futures.TrackedFuture;

import java.text.NumberFormat;
import java.util.concurrent.CancellationException;


import tk.fennetro.minhasdespesas.ui.home.MainActivity;

public final class ResultCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ResultCallback(int kind, Object receiver, Object argument) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // V5.l_2
    public final Object invoke(Object value) {
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                {
                    Double amount = (Double) value;
                    int unused = MainActivity.DEFAULT_VALUE;
                    TextView tvListTotalSpentValue = ((MainActivity) receiver).getBinding().txtTotalMonthExpense;
                    // A null amount throws before the text changes.
                    Intrinsics.checkNotNull(amount);
                    double doubleValue = amount;
                    tvListTotalSpentValue.setText(((NumberFormat) argument).format(doubleValue));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Double amount = (Double) value;
                    int unused = MainActivity.DEFAULT_VALUE;
                    TextView tvListTotalValue = ((MainActivity) receiver).getBinding().txtTotalGeneral;
                    Intrinsics.checkNotNull(amount);
                    double doubleValue = amount;
                    tvListTotalValue.setText(((NumberFormat) argument).format(doubleValue));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Completes the future with the deferred's result, its failure or its cancellation
                    Throwable error = (Throwable) value;
                    FutureCompleter completer = (FutureCompleter) receiver;
                    if (error != null) {
                        if (error instanceof CancellationException) {
                            // attemptedSetting is marked before the attempt, so it is true even
                            // when the future is already null or already done.
                            completer.attemptedSetting = true;
                            TrackedFuture future = completer.future;
                            if (future != null && future.delegate.cancel(true)) {
                                // The references are dropped only when the delegate accepted the
                                // change; if it had already completed, they stay as they were.
                                completer.tag = null;
                                completer.future = null;
                                completer.cancellationFuture = null;
                            }
                        } else {
                            completer.attemptedSetting = true;
                            TrackedFuture future = completer.future;
                            if (future != null && future.delegate.setException(error)) {
                                completer.tag = null;
                                completer.future = null;
                                completer.cancellationFuture = null;
                            }
                        }
                    } else {
                        // getCompleted is reached only with a null error, that is, after the
                        // deferred finished with a value.
                        Object completed = ((Deferred) argument).getCompleted();
                        completer.attemptedSetting = true;
                        TrackedFuture future = completer.future;
                        if (future != null && future.delegate.set(completed)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
