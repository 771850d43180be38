package holder;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import kotlin.jvm.functions.Function0;

/**
 * Holds the alert's overlay window: its view, the context it is shown from, the window manager
 * that shows it, and the action its turn-off button runs.
 */
public final class AdErrorResult {
    public View overlayView;
    public final Context context;
    public final WindowManager windowManager;
    public Function0 turnOffAction;

    public AdErrorResult(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
