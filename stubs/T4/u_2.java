// Stands in for Remote Config's value lookup: an active value, else a default, else the static empty value.
package T4;

import M4.ConfigValue;
import M4.f_2;

public final class u_2 {
    public static ConfigValue y(L4.e_2 config, String key) {
        f_2 active = config.e.container;
        if (active != null && active.a.has(key)) {
            return new ConfigValue(active.a.optString(key), 2);
        }
        f_2 defaults = config.f.container;
        if (defaults != null && defaults.a.has(key)) {
            return new ConfigValue(defaults.a.optString(key), 1);
        }
        return new ConfigValue("", 0);
    }
}
