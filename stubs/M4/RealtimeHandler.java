// Stands in for Remote Config's real-time handler: b holds the update listeners, c the update stream.
package M4;

import java.util.LinkedHashSet;

public final class RealtimeHandler {
    public final LinkedHashSet<Object> b = new LinkedHashSet<>();
    public final o_2 c = new o_2(this);
}
