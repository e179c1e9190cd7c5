package app.budget;

import android.widget.TextView;

import coroutines.DeferredValue;

import functions.UnaryFunction;

import futures.FutureCompleter;
import futures.TrackedFuture;

import java.text.NumberFormat;
import java.util.concurrent.CancellationException;

import runtime.Checks;
import runtime.LambdaBase;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

import units.UnitValue;

public final class ResultCallback extends LambdaBase implements UnaryFunction {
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
                    TextView tvListTotalSpentValue = ((MainActivity) receiver).getBinding().tvListTotalSpentValue;
                    Checks.requireNotNull(amount);
                    double doubleValue = amount;
                    tvListTotalSpentValue.setText(((NumberFormat) argument).format(doubleValue));
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    Double amount = (Double) value;
                    int unused = MainActivity.DEFAULT_VALUE;
                    TextView tvListTotalValue = ((MainActivity) receiver).getBinding().tvListTotalValue;
                    Checks.requireNotNull(amount);
                    double doubleValue = amount;
                    tvListTotalValue.setText(((NumberFormat) argument).format(doubleValue));
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Completes the future with the deferred's result, its failure or its cancellation
                    Throwable error = (Throwable) value;
                    FutureCompleter completer = (FutureCompleter) receiver;
                    if (error != null) {
                        if (error instanceof CancellationException) {
                            completer.attemptedSetting = true;
                            TrackedFuture future = completer.future;
                            if (future != null && future.delegate.cancel(true)) {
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
                        Object completed = ((DeferredValue) argument).getCompleted();
                        completer.attemptedSetting = true;
                        TrackedFuture future = completer.future;
                        if (future != null && future.delegate.set(completed)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
