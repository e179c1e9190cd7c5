// Stands in for the Firebase encoders' builder: keeps the encoder registered for each type.
package encoding;

import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry {
    public final Map<Class<?>, ObjectEncoder> encoders = new HashMap<>();

    public EncoderRegistry registerEncoder(Class<?> type, ObjectEncoder encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
