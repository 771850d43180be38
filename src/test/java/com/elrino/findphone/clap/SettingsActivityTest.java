/*
 * Robolectric test that changes SettingsActivity's flash, smart-mode and frequency controls, then
 * checks the stored preferences and a reopened screen. The frequency seek bar's progress is one
 * below the stored value and its label: progress 3 stores 4 and shows "4 Hz", and the default of 2
 * shows "2 Hz".
 */
package com.elrino.findphone.clap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrino.findphone.ui.screen.feature.clap.setting.SettingsActivity;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.AdsHolder;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Flash, smart mode and frequency are stored and shown again ("N Hz"), all three on one screen. */
    @Test
    public void storesFlashSmartModeAndFrequencyAndShowsThemAgain() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("2 Hz", ((TextView) activity.findViewById(R.id.txtFrequencyValue)).getText().toString());
        // Smart mode's top edge must sit above the bottom of the window, so the switch shows
        // without scrolling.
        int[] smartModeAt = new int[2];
        activity.findViewById(R.id.swSmartMode).getLocationInWindow(smartModeAt);
        assertTrue(smartModeAt[1] < activity.getWindow().getDecorView().getHeight());

        activity.findViewById(R.id.swFlash).performClick();
        activity.findViewById(R.id.swSmartMode).performClick();
        SeekBar seekBar = activity.findViewById(R.id.sbFrequency);
        // setProgress from code does not call onStopTrackingTouch, so the listener's stop
        // callback, after which the value is found stored, is called by hand.
        seekBar.setProgress(3);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);

        SharedPreferences prefs = AdsHolder.getInstance().sharePref;
        assertTrue(prefs.getBoolean("PREF_FLASH_STATUS", false));
        assertTrue(prefs.getBoolean("PREF_SMART_MODE_CLAPPY", false));
        // The read defaults to 2, so 4 can only come from the stored progress of 3.
        assertEquals(4, prefs.getInt("PREF_FREQUENCY_VALUE", 2));

        // A new instance has to read every setting back from the preferences.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((CompoundButton) reopened.findViewById(R.id.swFlash)).isChecked());
        assertTrue(((CompoundButton) reopened.findViewById(R.id.swSmartMode)).isChecked());
        assertEquals(3, ((SeekBar) reopened.findViewById(R.id.sbFrequency)).getProgress());
        assertEquals("4 Hz", ((TextView) reopened.findViewById(R.id.txtFrequencyValue)).getText().toString());
    }
}
