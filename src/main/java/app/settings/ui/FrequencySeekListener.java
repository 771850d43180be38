/*
 * Keeps the settings screen's frequency seek bar in step with its label and stored value. The
 * label updates on each progress change, while the preference is written once, when the user lets
 * go.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.elrino.findphone.ui.screen.feature.clap.setting.SettingsActivity;

import app.databinding.SettingsBinding;

public final class FrequencySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsActivity activity;

    public FrequencySeekListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        // Seek bar positions start at 0, the stored frequency at 1
        int frequency;
        if (seekBar != null) {
            // For example, progress 0 is saved as 1 and progress 4 as 5.
            frequency = 1 + seekBar.getProgress();
        } else {
            frequency = 1;
        }
        SharedPreferences sharePref = this.activity.preferences.sharePref;
        SharedPreferences.Editor edit = sharePref.edit();
        edit.putInt("PREF_FREQUENCY_VALUE", frequency);
        // apply updates memory at once and writes to disk in the background, so the touch callback
        // does not wait on storage.
        edit.apply();
    }

    /**
     * Shows the same one-based value that is saved; for example, progress 9 reads "10 Hz".
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((SettingsBinding) this.activity.getBinding()).tvFrequency.setText((progress + 1) + " Hz");
    }
}
