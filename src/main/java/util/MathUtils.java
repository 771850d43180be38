package util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Service helpers: start a service, ask whether one of the app's services runs, and log an error.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static void startServiceOf(Context context, Class<?> serviceClass) {
        context.startService(new Intent(context, serviceClass));
    }

    /** For the app's own services the system still answers getRunningServices. */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
