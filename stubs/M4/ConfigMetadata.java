// Stands in for Remote Config's metadata store: a holds the stored settings.
package M4;

import android.content.SharedPreferences;

public final class ConfigMetadata {
    public final SharedPreferences a;

    ConfigMetadata(SharedPreferences preferences) {
        a = preferences;
    }
}
