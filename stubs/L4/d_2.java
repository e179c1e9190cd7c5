// Stands in for Remote Config's activate step: fetched values become the active ones; true when they changed.
package L4;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 implements SuccessContinuation<Void, Boolean> {
    private final e_2 config;

    public d_2(e_2 config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        M4.f_2 fetched = config.d.container;
        M4.f_2 active = config.e.container;
        if (fetched == null || (active != null && fetched.a.toString().equals(active.a.toString()))) {
            return Tasks.forResult(false);
        }
        config.e.d(fetched);
        return Tasks.forResult(true);
    }
}
