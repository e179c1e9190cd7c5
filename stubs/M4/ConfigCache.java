// Stands in for Remote Config's config cache: holds one set of values.
package M4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    public volatile f_2 container;

    /** Stores the values (put). */
    public Task<f_2> d(f_2 values) {
        container = values;
        return Tasks.forResult(values);
    }

    /** The stored values, or null (get). */
    public Task<f_2> b() {
        return Tasks.forResult(container);
    }
}
