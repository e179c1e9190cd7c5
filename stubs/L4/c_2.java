// Stands in for Remote Config's settings task: kind 0 stores the settings' minimum fetch interval.
package L4;

import java.util.concurrent.Callable;

public final class c_2 implements Callable<Void> {
    private final int kind;
    private final e_2 config;
    private final j_2 settings;

    public c_2(int kind, e_2 config, j_2 settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
