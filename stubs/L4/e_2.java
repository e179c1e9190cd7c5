// Stands in for FirebaseRemoteConfig: defaults the app sets, values a fetch finds on the "server" (a test sets them), activation on request.
package L4;

import android.content.Context;

import java.util.concurrent.Executor;

public final class e_2 {
    /** The application context. */
    public final Context a;
    /** The executor the config's tasks run on. */
    public final Executor c = T3.i.INSTANCE;
    /** Fetched, activated and default values. */
    public final M4.ConfigCache d = new M4.ConfigCache();
    public final M4.ConfigCache e = new M4.ConfigCache();
    public final M4.ConfigCache f = new M4.ConfigCache();
    /** The fetch handler. */
    public final M4.i g;
    /** The real-time update listeners. */
    public final M4.RealtimeHandler j = new M4.RealtimeHandler();

    e_2(Context context) {
        a = context;
        g = new M4.i(context, d, c);
    }

    /** The default app's Remote Config (getInstance). */
    public static e_2 getInstance() {
        return ((o_2) com.google.firebase.FirebaseApp.getInstance().d.a(o_2.class)).c();
    }

    /** Makes the fetched values the active ones; true when they changed (activate). */
    public com.google.android.gms.tasks.Task<Boolean> activate() {
        return new d_2(this).then(null);
    }

    /** What the Remote Config server holds for key; the next fetch, or a started real-time stream, brings it in. */
    public void setRemoteValue(String key, String value) {
        synchronized (g.server) {
            g.server.put(key, value);
        }
        j.c.published(g, key);
    }
}
