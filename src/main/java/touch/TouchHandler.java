package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands a touch to its target; true when the target used it.
 */
public final class TouchHandler {

    private TouchHandler() {
    }

    public static boolean handle(TouchTarget target, View view, MotionEvent event) {
        return target.onTouch(view, event);
    }
}
