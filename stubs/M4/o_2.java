// Stands in for Remote Config's real-time update stream: once started, a value the stand-in server publishes is fetched and announced to the listeners on the main looper.
package M4;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class o_2 {
    private final RealtimeHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean started;

    o_2(RealtimeHandler handler) {
        this.handler = handler;
    }

    /** Starts listening after the delay in milliseconds. */
    public void e(long delayMillis) {
        main.postDelayed(() -> started = true, delayMillis);
    }

    /** The server published key: a started stream fetches the server's values, then tells each listener. */
    public void published(i fetchHandler, String key) {
        if (!started) return;
        main.post(() -> {
            new L1.j_2(fetchHandler, 0L, fetchHandler.h).then(null);
            List<Object> listeners;
            synchronized (handler) {
                listeners = new ArrayList<>(handler.b);
            }
            ConfigUpdate update = new ConfigUpdate(Collections.singleton(key));
            for (Object listener : listeners) {
                ((ConfigUpdateListener) listener).onUpdate(update);
            }
        });
    }
}
