// Stands in for androidx.activity's back fallback (activity 1.6+; the served activity is 1.2.4): hands the press to the activity.
package activity;

import androidx.activity.ComponentActivity;

public final class ActivityRunnable implements Runnable {
    private final ComponentActivity activity;
    private final int kind;

    public ActivityRunnable(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** kind 1: the back press nobody handled goes to the activity's own dispatcher and default. */
    @Override
    public void run() {
        activity.onBackPressed();
    }
}
