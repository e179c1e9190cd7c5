// Stand-in for in-app messaging's logging helper.
package logging;

import android.util.Log;

public final class Logs {
    public static void info(String message) {
        Log.i("InAppMessages", message);
    }

    public static void debug(String message) {
        Log.d("InAppMessages", message);
    }
}
