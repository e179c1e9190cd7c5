package snackbar;

import android.view.accessibility.AccessibilityManager;

/**
 * The timeout the user's accessibility settings ask for a message with text (API 29 and above).
 */
public final class AccessibilityTimeout {

    private AccessibilityTimeout() {
    }

    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager, int duration) {
        return accessibilityManager.getRecommendedTimeoutMillis(duration,
                AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
