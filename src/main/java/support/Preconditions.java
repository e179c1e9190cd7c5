/*
 * Static argument checks that throw with the parameter name, plus shared static instances of
 * indexed helper objects, each built with a fixed integer argument.
 */
package support;

import C5.IndexedAction;

import g1.IndexedTask;

import g4.IndexedFunction;
import g4.IndexedOperation;

public abstract class Preconditions {

    public static void requireNonNull(Object reference, String paramName) {
        if (reference == null) {
            throw new NullPointerException(paramName);
        }
    }

    /**
     * Zero counts as invalid: requirePositive(0, "size") throws with the message "size > 0
     * required but it was 0".
     */
    public static void requirePositive(int x, String name) {
        if (x <= 0) throw new IllegalArgumentException(name + " > 0 required but it was " + x);
    }

    public final static IndexedFunction ofInt8 = new IndexedFunction(8);
    public final static IndexedAction ofChar3 = new IndexedAction(3);

    public final static IndexedTask ofLong8 = new IndexedTask(8);
    public final static IndexedOperation ofFloat8 = new IndexedOperation(8);

    public final static IndexedTask ofLong9 = new IndexedTask(9);
    public final static IndexedOperation ofFloat9 = new IndexedOperation(9);
}
