package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The permissions the features need: notifications (a runtime permission from Android 13) and the
 * microphone, and the overlay-permission settings screen.
 */
public final class PermissionHelper {

    public static boolean hasNotificationPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasRecordAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** True while the system would still show a rationale for the notification permission. */
    public static boolean isPermissionBlocked(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    public static void requestNotificationPermission(ActivityResultLauncher<String> launcher) {
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    public static void requestOverlayPermission(Activity activity, ActivityResultLauncher<Void> launcher) {
        launcher.launch(null);
    }
}
