/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value to it.
 * The kind code changes nothing: in each method every branch does the same thing.
 */
package app.account;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {

    public final Function1 function;
    public final int kind;

    public FunctionObserver(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 2:
                function.invoke(obj);
                break;
            case 1:
                function.invoke(obj);
                break;
            default:
                function.invoke(obj);
                break;
        }
    }

    public final Function1 getFunction() {
        switch (kind) {
            case 2:
                return function;
            case 1:
                return function;
            default:
                return function;
        }
    }

    /**
     * Equality depends only on the wrapped function, not on kind. Two wrappers around the same
     * function are therefore equal, so an equality-based lookup matches a fresh wrapper.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 2:
                return (obj instanceof Observer) && (obj instanceof FunctionObserver) && Intrinsics.areEqual(function, ((FunctionObserver) obj).getFunction());
            case 1:
                return (obj instanceof Observer) && (obj instanceof FunctionObserver) && Intrinsics.areEqual(function, ((FunctionObserver) obj).getFunction());
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionObserver) && Intrinsics.areEqual(function, ((FunctionObserver) obj).getFunction());
        }
    }

    /**
     * Hashes only the function, which keeps the hash consistent with equals.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 2:
                return function.hashCode();
            case 1:
                return function.hashCode();
            default:
                return function.hashCode();
        }
    }
}
