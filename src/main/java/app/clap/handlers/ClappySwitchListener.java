/*
 * Reacts to checked changes for two kinds of control. Kind 0 is ClappyActivity's find-my-phone
 * switch: it saves the new state and, when both notification and RECORD_AUDIO permissions are
 * held, starts or stops ClapDetectionService. Without those permissions, it unchecks the switch
 * and asks for what is missing. Any other kind treats the callback as a Chip and keeps its
 * ChipGroup's selection in step.
 */
package app.clap.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.elrino.findphone.service.detectionclap.ClapDetectionService;
import com.elrino.findphone.ui.screen.feature.clap.ClappyActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.core.content.ContextCompat;

import app.ads.AppOpenManager;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionHelper;
import storage.AdsHolder;

public final class ClappySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Stored as KeyEvent.Callback, a type both an activity and a Chip satisfy, and cast according
     * to kind; pairing a kind with the wrong object throws ClassCastException.
     */
    public final KeyEvent.Callback callback;

    public ClappySwitchListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                {
                    ClappyActivity activity = (ClappyActivity) callback;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    AdsHolder appPrefs = activity.appPrefs;
                    SharedPreferences sharePref = appPrefs.sharePref;
                    Intrinsics.checkNotNullExpressionValue(sharePref, "sharePref");
                    SharedPreferences.Editor editor = sharePref.edit();
                    // Written before the permission check, so the new state is saved even when the
                    // branch below unchecks the switch.
                    editor.putBoolean("PREF_FIND_MY_PHONE", isChecked);
                    editor.apply();
                    if (PermissionHelper.hasNotificationPermission(activity)
                            && PermissionHelper.hasRecordAudioPermission(activity)) {
                        if (PermissionHelper.hasRecordAudioPermission(activity)) {
                            // The service follows the preference just written from isChecked:
                            // started in the foreground when on, stopped when off.
                            if (appPrefs.sharePref.getBoolean("PREF_FIND_MY_PHONE", false)) {
                                ContextCompat.startForegroundService(activity, new Intent(activity, ClapDetectionService.class));
                            } else {
                                activity.stopService(new Intent(activity, ClapDetectionService.class));
                            }
                        }
                    } else {
                        // The switch is turned back off while permissions are missing.
                        // Notification permission is sought first, and the microphone request is
                        // made only once notification permission is held.
                        compoundButton.setChecked(false);
                        if (!PermissionHelper.hasNotificationPermission(activity)) {
                            // The overlay route is taken only when the permission is not reported
                            // as blocked and at least one denial has been counted. With a count of
                            // 0, or with a blocked state, notification permission is requested
                            // directly.
                            if (!PermissionHelper.isPermissionBlocked(activity) && appPrefs.getDeniedCount() != 0) {
                                AppOpenManager.getInstance().skipNextResume = true;
                                PermissionHelper.requestOverlayPermission(activity, activity.overlayLauncher);
                            } else {
                                PermissionHelper.requestNotificationPermission(activity.notificationPermissionLauncher);
                            }
                        } else {
                            activity.requestMicPermissionAndToggle();
                        }
                    }
                    return;
                }
            default:
                {
                    // Relays the event to the chip's group, if it has one (the listener Material
                    // keeps for it is private): the group's checked chip follows.
                    Chip chip = (Chip) callback;
                    // A chip outside a ChipGroup relays nothing. Unchecking clears the group only
                    // when this chip is the checked one, so another chip's selection is left
                    // alone.
                    if (chip.getParent() instanceof ChipGroup) {
                        ChipGroup group = (ChipGroup) chip.getParent();
                        if (isChecked) {
                            group.check(chip.getId());
                        } else if (group.getCheckedChipId() == chip.getId()) {
                            group.clearCheck();
                        }
                    }
                    return;
                }
        }
    }
}
