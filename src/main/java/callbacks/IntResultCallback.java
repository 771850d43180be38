package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import com.elrino.findphone.ui.screen.feature.mimero.MimeRoConfigurationActivity;

import databinding.ChargerDisconnectBinding;
import permissions.PermissionHelper;
import storage.AdsHolder;

/**
 * The screens' activity results, picked by kind. Kinds 2 and 3 close the overlay-permission
 * settings and need nothing more; kind 6 is the charger screen's notification-permission result,
 * kind 7 Home's.
 */
public final class IntResultCallback implements ActivityResultCallback {
    public final Object receiver;
    public final int kind;

    public IntResultCallback(int kind) {
        this(null, kind);
    }

    public IntResultCallback(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 6: {
                MimeRoConfigurationActivity activity = (MimeRoConfigurationActivity) receiver;
                AdsHolder appPrefs = activity.appPrefs;
                if ((Boolean) result) {
                    // Granted: the switch follows the stored flag.
                    ((ChargerDisconnectBinding) activity.getBinding()).switchSecondOption
                            .setChecked(appPrefs.sharePref.getBoolean("PREF_CHARGER_DISCONNECT", false));
                } else if (PermissionHelper.isPermissionBlocked(activity)) {
                    // Counted like the clap screen's denials; the switch then offers the settings.
                    appPrefs.setDeniedCount(appPrefs.getDeniedCount() + 1);
                }
                return;
            }
            case 7: {
                // Home's first-run request: a denial is counted like the feature screens' ones.
                if (!(Boolean) result && PermissionHelper.isPermissionBlocked((Activity) receiver)) {
                    AdsHolder appPrefs = AdsHolder.getInstance();
                    appPrefs.setDeniedCount(appPrefs.getDeniedCount() + 1);
                }
                return;
            }
            default:
                return;
        }
    }
}
