package snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.ContentViewCallback;

/**
 * A message bar at the bottom of the parent. The SnackbarManager decides when it shows; once shown
 * it stays for its duration and is then removed.
 */
public abstract class BaseSnackbar {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Context context;
    public final ViewGroup parent;
    public final FrameLayout snackbarView;
    public final ContentViewCallback contentViewCallback;
    public int duration;

    public final SnackbarCallback managerCallback = new SnackbarCallback() {
        @Override
        public void show() {
            MAIN.post(BaseSnackbar.this::showView);
        }

        @Override
        public void dismiss(int event) {
            MAIN.post(BaseSnackbar.this::hideView);
        }
    };

    protected BaseSnackbar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.context = context;
        this.parent = parent;
        this.contentViewCallback = contentViewCallback;
        snackbarView = new FrameLayout(context);
        snackbarView.addView(content);
        // The view keeps its snackbar alive while it is on screen; the manager holds it only weakly.
        snackbarView.setTag(this);
    }

    /** Hands this snackbar to the SnackbarManager, which shows it when its turn comes. */
    public abstract void updateDuration();

    public void show() {
        updateDuration();
    }

    private void showView() {
        if (snackbarView.getParent() == null) {
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                parent.addView(snackbarView, params);
            } else {
                parent.addView(snackbarView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }
        SnackbarManager.getInstance().onShown(managerCallback);
    }

    private void hideView() {
        parent.removeView(snackbarView);
        SnackbarManager.getInstance().onDismissed(managerCallback);
    }
}
