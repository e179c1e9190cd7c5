// Stand-in for in-app messaging's logging helper.
package logging;

import android.util.Log;

public final class Logs {
    public static void info(String message) {
        Log.i("FIAM.Headless", message);
    }

    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
