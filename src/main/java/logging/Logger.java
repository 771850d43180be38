/*
 * Sends every warning to logcat at warn level under one shared tag.
 */
package logging;

import android.util.Log;

/**
 * Warnings of the animation models.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
