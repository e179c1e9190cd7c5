// Stands in for the Firebase Auth internal helper that reads a provider's raw user info (JSON) into a map.
package auth.session;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProviderIds {
    public static Map<String, Object> parse(String rawUserInfo) {
        Map<String, Object> values = new HashMap<>();
        try {
            JSONObject json = new JSONObject(rawUserInfo);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.get(key));
            }
        } catch (JSONException e) {
            // Not JSON: nothing to read.
        }
        return values;
    }
}
