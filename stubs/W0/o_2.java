// Stands in for work-runtime 2.7.1's WorkProgressUpdater, which keeps what DispatchRunnable kind 7 reads package-private: its WorkDatabase mWorkDatabase (a) and log TAG (c).
package W0;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

public final class o_2 {
    public static final String c = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase a;

    public o_2(WorkDatabase a) {
        this.a = a;
    }
}
