// Stands in for the app build's name of the stdlib's failed-Result factory: hands on to kotlin.ResultKt.createFailure.
package I3;

import kotlin.ResultKt;

public final class ResultFactory {
    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
