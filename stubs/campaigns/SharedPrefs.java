// Stand-in for in-app messaging's preferences helper.
package campaigns;

import android.content.SharedPreferences;

public final class SharedPrefs {
    public final SharedPreferences prefs;

    public SharedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
