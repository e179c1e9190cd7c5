// Stands in for Remote Config's config container: the key/value pairs of one set of values.
package M4;

import org.json.JSONObject;

public final class f_2 {
    public final JSONObject a;

    f_2(JSONObject configs) {
        a = configs;
    }

    /** A new builder (newBuilder). */
    public static Builder c() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject a = new JSONObject();

        /** Builds the container (build). */
        public f_2 a() {
            return new f_2(a);
        }
    }
}
