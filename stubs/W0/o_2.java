// Holds what WorkManager's progress updater keeps package-private: its database (a) and log tag (c).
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
