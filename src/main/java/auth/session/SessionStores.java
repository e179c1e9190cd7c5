/*
 * Provides helpers for the SharedPreferences files of a browser sign-in session store, each named
 * by a fixed prefix plus a caller-given suffix, and for emptying such a file.
 */
package auth.session;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionStores {
    public static final SessionStores DEFAULT = new SessionStores();
    public static SessionStores lastInstance;

    public static SharedPreferences getSessionPreferences(Context context, String suffix) {
        // Mode 0 is private mode; different suffixes give separate preference files.
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + suffix, 0);
    }

    public static void clearAll(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each key is removed through one editor, and apply writes the removals together
        // asynchronously, leaving the file empty but present.
        for (String key : sharedPreferences.getAll().keySet()) {
            editor.remove(key);
        }
        editor.apply();
    }
}
