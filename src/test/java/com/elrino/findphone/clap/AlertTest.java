/*
 * Runs the clap alert end to end. The test grants what the alert path uses, starts
 * ClapDetectionService, and triggers an alert. It then builds AlertFindPhoneService from the
 * intent that call starts and checks the overlay, vibration, alarm playback and torch blinking.
 * Turn-off is followed through opening Home and stopping both services, after which every effect
 * has ended and the find-my-phone preference is cleared.
 */
package com.elrino.findphone.clap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import com.elrino.findphone.service.alert.AlertFindPhoneService;
import com.elrino.findphone.service.detectionclap.ClapDetectionService;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import storage.AdsHolder;

@RunWith(RobolectricTestRunner.class)
public class AlertTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A detected clap shows the overlay, sounds and vibrates, and blinks the torch with the
     * flash setting on; turn-off ends them, stops detection and opens Home.
     */
    @Test
    public void alertShowsSoundsBlinksAndTurnOffEndsIt() throws Exception {
        // The setup gives the alert path a microphone permission, overlay permission, a flash
        // feature with camera 0, and playable media for the default alarm URI (1000 ms long, no
        // preparation delay). It also turns the flash preference on.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        AdsHolder.getInstance().sharePref.edit().putBoolean("PREF_FLASH_STATUS", true).apply();
        ServiceController<ClapDetectionService> detection =
                Robolectric.buildService(ClapDetectionService.class).create().startCommand(0, 1);

        // startAlert only records a start of the alert service. The test builds that service from
        // the recorded intent and starts it by hand.
        detection.get().startAlert();
        Intent alertIntent = shadowOf(app).getNextStartedService();
        assertEquals(AlertFindPhoneService.class.getName(), alertIntent.getComponent().getClassName());
        ServiceController<AlertFindPhoneService> alert =
                Robolectric.buildService(AlertFindPhoneService.class, alertIntent).create().startCommand(0, 1);
        View overlay = alert.get().overlayHelper.overlayView;
        ShadowWindowManagerImpl windowManager = Shadow.extract(alert.get().overlayHelper.windowManager);
        // The overlay view is added through the alert's own window manager.
        assertTrue(windowManager.getViews().contains(overlay));
        View turnOff = overlay.findViewById(R.id.imvTurnOff);
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // Alarm playback runs in the detection service's player, not in the alert service.
        assertTrue(detection.get().alertPlayer.player.isPlaying());
        // The first idle turns the torch on. Each further second flips it, off and then on, so
        // each phase lasts one second.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Turn-off opens Home, makes the alert service stop itself, and sends a stop intent to the
        // detection service. Delivered as start id 2, that intent makes detection stop itself too.
        turnOff.performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("com.elrino.findphone.ui.screen.home.HomeActivity", home.getComponent().getClassName());
        assertTrue(shadowOf(alert.get()).isStoppedBySelf());
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(ClapDetectionService.class.getName(), stop.getComponent().getClassName());
        detection.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(detection.get()).isStoppedBySelf());
        // Destroying both services ends vibration, turns the torch off and removes the overlay.
        detection.destroy();
        alert.destroy();
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertFalse(windowManager.getViews().contains(overlay));
        // Reading with a default of true shows that false was actually written to
        // PREF_FIND_MY_PHONE.
        assertFalse(AdsHolder.getInstance().sharePref.getBoolean("PREF_FIND_MY_PHONE", true));
    }
}
