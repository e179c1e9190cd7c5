// Stand-in for in-app messaging's contextual triggers.
package campaigns;

import java.util.HashSet;
import java.util.Set;

public final class ContextualTriggers {
    public Set<String> triggers = new HashSet<>();

    public void setTriggers(Set<String> triggers) {
        this.triggers = triggers;
    }
}
