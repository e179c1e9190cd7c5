// Stands in for Firebase's task step that drops a result: completes with null once the step before succeeded.
package A3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class p_2<T> implements SuccessContinuation<T, Void> {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(T result) {
        return Tasks.forResult(null);
    }
}
