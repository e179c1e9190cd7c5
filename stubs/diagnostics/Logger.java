// Stand-in for Firestore's logger.
package diagnostics;

import android.util.Log;

public final class Logger {
    /**
     * Level is ignored.
     */
    public static void log(int level, String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
