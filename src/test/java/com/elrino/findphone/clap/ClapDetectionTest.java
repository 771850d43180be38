/*
 * Robolectric tests that feed scripted microphone audio from ClapAudio into ClapDetectionService
 * and check whether it starts AlertFindPhoneService and vibrates. Each test sets an audio script,
 * then calls alertAfterListening, which turns the feature on, runs the service for six seconds of
 * main-looper time and destroys it. A ClapAudio read is 20 ms, so a read number times 20 ms gives
 * the moment of a clap.
 */
package com.elrino.findphone.clap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.elrino.findphone.service.alert.AlertFindPhoneService;
import com.elrino.findphone.service.detectionclap.ClapDetectionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import storage.AdsHolder;

@RunWith(RobolectricTestRunner.class)
public class ClapDetectionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test: the microphone and overlay permissions are held, and a frequency of 3
     * means three claps are needed.
     */
    @Before
    public void threeClapsWithTheMicrophoneAndOverlay() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        AdsHolder.getInstance().sharePref.edit().putInt("PREF_FREQUENCY_VALUE", 3).apply();
    }

    /** Turns find-my-phone on, listens for six seconds and tells whether the alert started. */
    private boolean alertAfterListening() {
        AdsHolder.getInstance().sharePref.edit().putBoolean("PREF_FIND_MY_PHONE", true).apply();
        ServiceController<ClapDetectionService> service =
                Robolectric.buildService(ClapDetectionService.class).create().startCommand(0, 1);
        // Six seconds is 300 reads, past the last scripted clap at read 215 (4.3 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Both signals are read before destroy so they describe the listening period; when no
        // alert started, vibration must be off too.
        Intent started = shadowOf(app).getNextStartedService();
        boolean vibrating = shadowOf(app.getSystemService(Vibrator.class)).isVibrating();
        service.destroy();
        if (started == null) {
            assertFalse(vibrating);
            return false;
        }
        assertEquals(AlertFindPhoneService.class.getName(), started.getComponent().getClassName());
        assertTrue(vibrating);
        return true;
    }

    /** N claps (the frequency setting) start the alert. */
    @Test
    public void theSetNumberOfClapsStartsTheAlert() {
        // Reads 5, 20 and 35 are claps at 0.1 s, 0.4 s and 0.7 s.
        ClapAudio.clapsAt(5, 20, 35);
        assertTrue(alertAfterListening());
    }

    /** Fewer claps than the frequency setting don't. */
    @Test
    public void fewerClapsDoNot() {
        ClapAudio.clapsAt(5, 20);
        assertFalse(alertAfterListening());
    }

    /** With smart mode on, claps start the alert only while the keyguard is locked. */
    @Test
    public void smartModeAlertsOnlyWhileLocked() {
        AdsHolder.getInstance().sharePref.edit().putBoolean("PREF_SMART_MODE_CLAPPY", true).apply();
        ClapAudio.clapsAt(5, 20, 35);
        assertFalse(alertAfterListening());

        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // A fresh ClapAudio is installed, since each instance counts its reads from 0.
        ClapAudio.clapsAt(5, 20, 35);
        assertTrue(alertAfterListening());
    }

    /** One long loud sound is one clap; claps a second apart add up, but not past the
     *  four-second reset. */
    @Test
    public void aLongNoiseOrClapsPastTheResetAreNotEnough() {
        // Reads 0 to 39 are loud, 0.8 s of one continuous sound. Reads 5, 60 and 115 fall at 0.1,
        // 1.2 and 2.3 s, all within four seconds of the first. Reads 5, 150 and 215 fall at 0.1,
        // 3.0 and 4.3 s, so the third comes more than four seconds after the first.
        ClapAudio.loudFor(40);
        assertFalse(alertAfterListening());
        ClapAudio.clapsAt(5, 60, 115);
        assertTrue(alertAfterListening());
        ClapAudio.clapsAt(5, 150, 215);
        assertFalse(alertAfterListening());
    }
}
