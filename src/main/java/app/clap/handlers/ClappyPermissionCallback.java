/*
 * Handles two permission results for ClappyActivity: kind 0 for an earlier permission step, and
 * the RECORD_AUDIO request. A denial can add to a refusal count kept in preferences. Once that
 * count is above 2, the code sets AppOpenManager's skipNextResume flag and requests the overlay
 * permission through activity.overlayLauncher instead of prompting again.
 */
package app.clap.handlers;

import android.content.SharedPreferences;

import com.elrino.findphone.ui.screen.feature.clap.ClappyActivity;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import app.ads.AppOpenManager;
import databinding.ClappyBinding;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionHelper;
import storage.AdsHolder;

/**
 * Permission result handler. kind 0 goes on to the microphone request when granted; any other kind
 * treats result as the RECORD_AUDIO result. result must be a non-null Boolean or unboxing throws.
 */
public final class ClappyPermissionCallback implements ActivityResultCallback {
    public final int kind;
    public final ClappyActivity activity;

    public ClappyPermissionCallback(ClappyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                {
                    boolean granted = (Boolean) result;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (granted) {
                        activity.requestMicPermissionAndToggle();
                    } else {
                        // A denial is added to the count only when isPermissionBlocked reports the
                        // permission as blocked; otherwise the stored count is only compared.
                        boolean blocked = PermissionHelper.isPermissionBlocked(activity);
                        AdsHolder appPrefs = activity.appPrefs;
                        if (blocked) {
                            appPrefs.setDeniedCount(appPrefs.getDeniedCount() + 1);
                        }

                        // The test is strictly above 2. Starting from a stored 0, the third
                        // counted block raises the count to 3 and triggers the request. Every
                        // later denial triggers it too, because nothing here resets the count.
                        if (appPrefs.getDeniedCount() > 2) {
                            AppOpenManager.getInstance().skipNextResume = true;
                            PermissionHelper.requestOverlayPermission(activity, activity.overlayLauncher);
                        }
                    }
                    return;
                }
            default:
                {
                    boolean granted = (Boolean) result;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    AdsHolder appPrefs = activity.appPrefs;
                    if (granted) {
                        ClappyBinding binding = (ClappyBinding) activity.getBinding();
                        // On grant, the switch takes the stored preference rather than being
                        // forced on, so it shows checked only if PREF_FIND_MY_PHONE was already
                        // saved as true.
                        boolean findMyPhoneEnabled = appPrefs.sharePref.getBoolean("PREF_FIND_MY_PHONE", false);
                        binding.switchFindMyPhone.setChecked(findMyPhoneEnabled);
                    } else {
                        // The popup count rises only on denials for which a rationale would still
                        // be shown; after a permanent denial it stays as it is.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO")) {
                            int popupCount = appPrefs.sharePref.getInt("PREF_RECORD_AUDIO_POPUP_COUNT", 0) + 1;
                            SharedPreferences sharePref = appPrefs.sharePref;
                            Intrinsics.checkNotNullExpressionValue(sharePref, "sharePref");
                            SharedPreferences.Editor editor = sharePref.edit();
                            editor.putInt("PREF_RECORD_AUDIO_POPUP_COUNT", popupCount);
                            editor.apply();
                        }

                        // This uses the same threshold as kind 0 but its own counter. apply()
                        // updates the in-memory preferences before it returns, so the increment
                        // just written is already included in this read.
                        if (appPrefs.sharePref.getInt("PREF_RECORD_AUDIO_POPUP_COUNT", 0) > 2) {
                            AppOpenManager.getInstance().skipNextResume = true;
                            PermissionHelper.requestOverlayPermission(activity, activity.overlayLauncher);
                        }
                    }
                    return;
                }
        }
    }
}
