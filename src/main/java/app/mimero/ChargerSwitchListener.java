/*
 * Handles toggles of the two charger-disconnect switches, chosen by the id fixed at construction.
 * Id 0 only stores the smart-mode flag. Any other id stores the service flag and then acts on
 * notification permission. With permission, the service is started or stopped to match the stored
 * flag. Without it, the switch is turned off and the user is asked for permission. The overlay
 * request or the notification launcher is used, depending on the blocked state and the denied
 * count.
 */
package app.mimero;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import app.ads.AppOpenManager;
import databinding.ChargerDisconnectBinding;
import permissions.PermissionHelper;
import storage.AdsHolder;

import com.elrino.findphone.service.charger.ChargerDetectionService;
import com.elrino.findphone.ui.screen.feature.mimero.MimeRoConfigurationActivity;

public final class ChargerSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 is the smart-mode switch; every other value is the service switch.
     */
    public final int switchId;
    public final MimeRoConfigurationActivity activity;

    public ChargerSwitchListener(MimeRoConfigurationActivity configurationActivity, int switchId) {
        this.switchId = switchId;
        this.activity = configurationActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.switchId) {
            case 0:
                // Smart mode has no service of its own here, so storing the flag is the whole
                // effect.
                SharedPreferences sp = this.activity.appPrefs.sharePref;
                SharedPreferences.Editor editProxy = sp.edit();
                editProxy.putBoolean("PREF_SMART_MODE_CHARGER_DISCONNECT", isChecked);
                editProxy.apply();
                return;
            default:
                AdsHolder appPrefs = this.activity.appPrefs;
                SharedPreferences sp2 = appPrefs.sharePref;
                SharedPreferences.Editor editProxy2 = sp2.edit();
                // Written before the permission check, so the choice is kept even when the request
                // that follows interrupts the flow.
                editProxy2.putBoolean("PREF_CHARGER_DISCONNECT", isChecked);
                editProxy2.apply();
                this.activity.getPermissionHelper();
                if (PermissionHelper.hasNotificationPermission(activity)) {
                    this.activity.getPermissionHelper();
                    if (PermissionHelper.hasNotificationPermission(activity)) {
                        // apply updates the in-memory map immediately, so this read returns the
                        // isChecked value just stored: true starts the service, false stops it.
                        if (appPrefs.sharePref.getBoolean("PREF_CHARGER_DISCONNECT", false)) {
                            // ContextCompat uses the foreground-start call on Android versions
                            // that require it and a plain start on older ones.
                            ContextCompat.startForegroundService(activity, new Intent(activity, ChargerDetectionService.class));
                        } else {
                            activity.stopService(new Intent(activity, ChargerDetectionService.class));
                        }
                    }
                } else {
                    // Permission missing: turn the switch back off and ask for it
                    compoundButton.setChecked(false);
                    this.activity.getPermissionHelper();
                    // Permission is checked again after the switch is turned off, and either
                    // request runs only if it is still missing.
                    if (!PermissionHelper.hasNotificationPermission(activity)) {
                        this.activity.getPermissionHelper();
                        // The overlay request runs only when the permission is not restricted and
                        // the denied count is nonzero; otherwise the permission launcher is used.
                        if (!PermissionHelper.isPermissionBlocked(activity) && appPrefs.getDeniedCount() != 0) {
                            // Raises the shared skipNextResume flag just before leaving for the
                            // overlay request.
                            AppOpenManager.getInstance().skipNextResume = true;
                            this.activity.getPermissionHelper();
                            PermissionHelper.requestOverlayPermission(activity, activity.overlayLauncher);
                        } else {
                            this.activity.getPermissionHelper();
                            PermissionHelper.requestNotificationPermission(activity.permissionLauncher);
                        }
                    } else {
                        // Permission is present on this second check, so the switch is set from
                        // the stored flag instead of staying off.
                        ChargerDisconnectBinding binding = (ChargerDisconnectBinding) activity.getBinding();
                        binding.switchSecondOption.setChecked(appPrefs.sharePref.getBoolean("PREF_CHARGER_DISCONNECT", false));
                    }
                }
        }
    }
}
