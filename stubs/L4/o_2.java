// Stands in for Remote Config's component: it makes the app's one Remote Config.
package L4;

import android.content.Context;

public final class o_2 {
    private final Context context;
    private e_2 config;

    public o_2(Context context) {
        this.context = context;
    }

    /** The default Remote Config (getDefault). */
    public synchronized e_2 c() {
        if (config == null) config = new e_2(context);
        return config;
    }
}
