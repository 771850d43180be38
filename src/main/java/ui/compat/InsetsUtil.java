package ui.compat;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * System-bar helpers for API 30 and up.
 */
public final class InsetsUtil {
    private InsetsUtil() {
    }

    /**
     * Hidden bars come back for a moment on a swipe from the edge.
     */
    public static void applyBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Whether the status and the navigation bars both show.
     */
    public static boolean hasVisibleBars(WindowInsets insets) {
        return insets.isVisible(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
