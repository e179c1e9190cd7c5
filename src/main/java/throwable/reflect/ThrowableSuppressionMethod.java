/*
 * Resolves Throwable's public addSuppressed(Throwable) method once, at class load, by scanning
 * Throwable.class.getMethods(). It keeps the result in addSuppressedMethod, or null when no such
 * method is found.
 */
package throwable.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableSuppressionMethod {
    /**
     * Null when the running platform's Throwable has no addSuppressed method with a single
     * Throwable parameter, so callers must check it before invoking.
     */
    public static final Method addSuppressedMethod;

    static {
        Method throwableSuppressedMethods;
        Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
        int length = throwableMethods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                throwableSuppressedMethods = null;
                break;
            }
            Method throwableMethod = throwableMethods[i];
            if (Intrinsics.areEqual(throwableMethod.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = throwableMethod.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // Matches only when there is exactly one parameter and it is Throwable itself; any
                // other overload with the same name is skipped.
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    throwableSuppressedMethods = throwableMethod;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = throwableSuppressedMethods;
        // Looks up getSuppressed as well; the result is not kept.
        int methodCount = throwableMethods.length;
        int j = 0;
        while (true) {
            if (j >= methodCount) {
                break;
            } else if (Intrinsics.areEqual(throwableMethods[j].getName(), "getSuppressed")) {
                break;
            } else {
                j++;
            }
        }
    }
}
