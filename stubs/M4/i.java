// Stands in for Remote Config's fetch handler: a fetch copies what the "server" map holds into the fetched values.
package M4;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class i {
    /** Default minimum interval between fetches, in seconds (6 hours). */
    public static final long i = 6 * 60 * 60;
    /** The settings' starting minimum interval. */
    public static final long j = i;

    public final Executor c;
    /** Fetched values. */
    public final ConfigCache e;
    /** Stored settings. */
    public final ConfigMetadata g;
    /** Custom request headers. */
    public final Map<String, String> h = new HashMap<>();
    /** What the server holds; tests fill it. */
    public final Map<String, String> server = new HashMap<>();

    public i(Context context, ConfigCache fetched, Executor executor) {
        this.e = fetched;
        this.c = executor;
        this.g = new ConfigMetadata(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE));
    }
}
