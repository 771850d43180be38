/*
 * Saves a settings switch to the activity's SharedPreferences whenever it is toggled. One class
 * serves two switches, and mode picks which boolean key receives the new checked state.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.elrino.findphone.ui.screen.feature.clap.setting.SettingsActivity;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final SettingsActivity activity;

    public SettingsCheckedListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // mode 0 stores the flash switch, any other mode the smart mode switch
        switch (mode) {
            case 0:
                SharedPreferences sharePref = activity.preferences.sharePref;
                SharedPreferences.Editor edit = sharePref.edit();
                edit.putBoolean("PREF_FLASH_STATUS", isChecked);
                // apply updates memory at once and saves to disk in the background.
                edit.apply();
                break;
            default:
                SharedPreferences sharePref1 = activity.preferences.sharePref;
                SharedPreferences.Editor edit1 = sharePref1.edit();
                edit1.putBoolean("PREF_SMART_MODE_CLAPPY", isChecked);
                edit1.apply();
                break;
        }
    }
}
