package app.ads.logging;

import android.content.Context;
import android.util.Log;

/**
 * The ad module's event log.
 */
public final class AdLoggingManager {
    private static AdLoggingManager instance;

    public static synchronized AdLoggingManager getInstance() {
        if (instance == null) {
            instance = new AdLoggingManager();
        }
        return instance;
    }

    /** A click on an ad; the unit is null for the splash slot. */
    public void logAdClick(Context context, String adUnitId) {
        Log.d("AdLoggingManager", "ad click in " + context.getClass().getSimpleName() + ": " + adUnitId);
    }
}
