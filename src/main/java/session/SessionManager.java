package session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's "preferences" store. b holds the SharedPreferences and c the editor of the last write.
 */
public final class SessionManager {
    public final SharedPreferences b;
    public SharedPreferences.Editor c;

    public SessionManager(Context context) {
        b = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public SessionManager(Context context, int kind) {
        this(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return b.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return b.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return b.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        c = b.edit();
        c.putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        c = b.edit();
        c.putString(key, value).apply();
    }

    /** Stores whether the user holds the subscription; ads and promotions read premium_user. */
    public void setSubscribed(Boolean subscribed) {
        c = b.edit();
        c.putBoolean("premium_user", subscribed).apply();
    }
}
