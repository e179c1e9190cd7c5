/*
 * Starts the manifest's launcher activity under Robolectric and follows each activity it starts,
 * for at most 10 steps, printing each screen's name. It then prints the last screen's visible
 * non-empty texts. Each step builds the activity from the intent's component, runs the main looper
 * over up to 5 seconds, and takes the next started intent; a null intent ends the loop.
 */
package tk.fennetro.minhasdespesas;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a user does: the manifest's launcher activity under Robolectric, then every
 * screen it opens in turn, and prints the screen that ends up showing with its visible texts.
 * Run with: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the package has no launcher activity, and then
        // the loop body never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        for (int step = 0; intent != null && step < 10; step++) {
            // Resolves the activity class from the intent's component name; asSubclass throws
            // ClassCastException if the class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            activity = controller.get();
            // Runs posted work and delayed messages due within 5 seconds, so a timer that opens
            // the next screen can fire.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("Opened " + type.getSimpleName());
            // getNextStartedActivity removes the intent from the queue and gives null when the
            // screen started nothing.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Showing: " + activity.getClass().getName() + texts);
    }

    /**
     * Walks the view tree depth first in child order, appending each visible TextView's non-empty
     * text on its own indented line. A view that is not VISIBLE is skipped together with all its
     * children.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
