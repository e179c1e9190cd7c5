// Stands in for the Firebase encoders' ObjectEncoder: writes an object's named fields (here into a map).
package encoding;

import java.util.Map;

public interface ObjectEncoder {
    void encode(Object value, Map<String, Object> fields);
}
