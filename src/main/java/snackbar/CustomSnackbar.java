/*
 * Builds a snackbar whose content layout depends on two theme attributes, and registers it with
 * the shared SnackbarManager. make finds a host view group, inflates the content, sets the message
 * text and a default duration. updateDuration later works under the manager's lock. It either
 * retimes the current record or installs this snackbar as the next record, and calls showNext when
 * there is no current record or cancelRecord returns false.
 */
package snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class CustomSnackbar extends BaseSnackbar {

    /**
     * Read in make by index: entry 0 gives the button style id and entry 1 gives the text view
     * style id.
     */
    public static final int[] THEME_ATTRS = {2130969550, 2130969552};
    public final AccessibilityManager accessibilityManager;

    public CustomSnackbar(Context context, ViewGroup parent, SnackbarContentLayout contentLayout,
                          SnackbarContentLayout contentViewCallback) {
        super(context, parent, contentLayout, contentViewCallback);
        // Taken from the parent's context; updateDuration uses it on API 29 and above to adjust
        // the duration.
        accessibilityManager =
                (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static CustomSnackbar make(View view, CharSequence text) {
        // Walk up the hierarchy until a CoordinatorLayout or the content FrameLayout is found,
        // keeping the last FrameLayout seen as a fallback.
        ViewGroup parent = null;
        // A view inside a plain FrameLayout inside a CoordinatorLayout ends with the
        // CoordinatorLayout. Without a CoordinatorLayout, each FrameLayout overwrites parent, so
        // the outermost one wins unless the content view is reached first.
        do {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                parent = (ViewGroup) view;
                if (view.getId() == android.R.id.content) {
                    break;
                }
            }
            if (view != null) {
                ViewParent viewParent = view.getParent();
                view = viewParent instanceof View ? (View) viewParent : null;
            }
        } while (view != null);
        // Reached only when the chain holds neither a CoordinatorLayout nor any FrameLayout.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(THEME_ATTRS);
        int snackbarButtonStyleResId = a.getResourceId(0, -1);
        int snackbarTextViewStyleResId = a.getResourceId(1, -1);
        // The TypedArray must be recycled after reading; both ids are already copied into locals.
        a.recycle();

        // The first layout is chosen only when both attributes resolved; if either lookup returned
        // -1, the second layout is used.
        SnackbarContentLayout contentLayout =
                (SnackbarContentLayout)
                        inflater.inflate(
                                snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1
                                        ? 2131558520
                                        : 2131558448,
                                parent,
                                false);
        CustomSnackbar snackbar = new CustomSnackbar(context, parent, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.snackbarView.getChildAt(0)).getMessageView().setText(text);
        // Default duration, which updateDuration passes through the accessibility timeout on API
        // 29 and above.
        snackbar.duration = -1;
        return snackbar;
    }

    /**
     * Hands this snackbar to the manager. If it is the current one, its duration is updated and its
     * timeout restarted; otherwise it becomes the next one and is shown as soon as possible.
     */
    public final void updateDuration() {
        SnackbarManager manager = SnackbarManager.getInstance();
        int newDuration = duration;
        // Only -2 skips the accessibility adjustment; every other value goes through
        // getRecommendedTimeout on API 29 and above.
        if (newDuration == -2) {
            newDuration = -2;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            newDuration = AccessibilityTimeout.getRecommendedTimeout(accessibilityManager, newDuration);
        }
        SnackbarCallback callback = managerCallback;
        synchronized (manager.lock) {
            if (manager.isCurrent(callback)) {
                SnackbarRecord current = (SnackbarRecord) manager.currentRecord;
                current.duration = newDuration;
                ((Handler) manager.handler).removeCallbacksAndMessages(current);
                manager.scheduleTimeout((SnackbarRecord) manager.currentRecord);
            } else {
                SnackbarRecord next = (SnackbarRecord) manager.nextRecord;
                // Compares identity with the weakly held callback; a cleared reference never
                // matches, so a fresh record replaces it.
                if (next != null && callback != null
                        && next.callbackRef.get() == callback) {
                    // callback is next, just update duration.
                    ((SnackbarRecord) manager.nextRecord).duration = newDuration;
                } else {
                    manager.nextRecord = new SnackbarRecord(newDuration, callback);
                }
                SnackbarRecord current = (SnackbarRecord) manager.currentRecord;
                // When cancelRecord returns true, showNext is not called here, and the new next
                // record waits.
                if (current == null || !manager.cancelRecord(current, 4)) {
                    manager.currentRecord = null;
                    manager.showNext();
                }
            }
        }
    }
}
