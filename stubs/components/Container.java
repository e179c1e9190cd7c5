// Stand-in for Firebase components' container (instances by type).
package components;

import java.util.HashMap;
import java.util.Map;

public final class Container {
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public void put(Class<?> type, Object instance) {
        instances.put(type, instance);
    }

    public Object get(Class<?> type) {
        return instances.get(type);
    }
}
