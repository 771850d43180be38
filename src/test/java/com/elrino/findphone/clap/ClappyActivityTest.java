/*
 * Robolectric tests of ClappyActivity's find-my-phone switch, which starts or stops
 * ClapDetectionService once the notification and microphone permissions are held. Notifications
 * are requested first. The microphone goes through a PermissionDialog whose accept button makes
 * the actual request. The Permissions helper delivers the system's answers, and denials given
 * while a rationale shows are counted until the third one opens the overlay-permission settings.
 * The switch's starting state follows the services that the ActivityManager reports as running.
 */
package com.elrino.findphone.clap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import com.elrino.findphone.service.detectionclap.ClapDetectionService;
import com.elrino.findphone.ui.screen.feature.clap.ClappyActivity;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.permissions.PermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class ClappyActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a fresh activity through create, start and resume.
     */
    private ClappyActivity open() {
        return Robolectric.buildActivity(ClappyActivity.class).setup().get();
    }

    /** With the permissions held, the switch starts detection with its notification; off stops it. */
    @Test
    public void switchStartsDetectionWithItsNotificationAndStopsIt() {
        // With both permissions held, the click goes straight to starting the service.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO);
        ClappyActivity activity = open();
        activity.findViewById(R.id.switchFindMyPhone).performClick();

        // The shadow only records the start, so the service is built from the recorded intent to
        // check its foreground notification, id 1, and the stop action its tap sends.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ClapDetectionService.class.getName(), started.getComponent().getClassName());
        ClapDetectionService service = Robolectric.buildService(ClapDetectionService.class, started)
                .create().startCommand(0, 1).get();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        Intent tap = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals("ACTION_STOP_SERVICE", tap.getAction());
        assertEquals("Clappy", tap.getStringExtra("KEY_FEATURE"));

        // Turning the switch off shows up as a stop request for the detection service.
        activity.findViewById(R.id.switchFindMyPhone).performClick();
        assertEquals(ClapDetectionService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** Without the microphone the dialog shows, the switch stays off; its accept asks for it. */
    @Test
    public void withoutTheMicrophoneTheDialogShowsAndTheSwitchStaysOff() {
        // Only notifications are held, so the click stops at the microphone gate.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ClappyActivity activity = open();
        CompoundButton toggle = activity.findViewById(R.id.switchFindMyPhone);
        toggle.performClick();

        assertFalse(toggle.isChecked());
        assertNull(shadowOf(app).getNextStartedService());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        // Accepting closes the dialog and requests the microphone from the system.
        dialog.findViewById(R.id.txtAccept).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Reopened, the switch follows the running service. */
    @Test
    public void reopenedSwitchFollowsTheRunningService() {
        // A fake running-service entry makes the screen open with the switch checked.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ClapDetectionService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        assertTrue(((CompoundButton) open().findViewById(R.id.switchFindMyPhone)).isChecked());
    }

    /**
     * Without notifications the switch asks for them first and, once granted, goes on to the
     * microphone dialog; microphone denials are counted while a rationale shows, and the third
     * opens the overlay-permission settings.
     */
    @Test
    public void notificationsFirstThenTheMicrophoneAndRepeatedDenialsOpenTheSettings() {
        ClappyActivity activity = open();
        activity.findViewById(R.id.switchFindMyPhone).performClick();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Granted in the shadow before the answer arrives, so the screen finds it held afterwards
        // and moves on to the microphone dialog.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Permissions.answer(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);

        // The rationale stays on for all three rounds, so each denial is counted.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        // Each round accepts the latest dialog, checks the microphone request and denies it; only
        // the third denial opens the settings. openedOverlaySettings drains the queue of started
        // activities, so each round sees only what its own denial opened.
        for (int denial = 1; denial <= 3; denial++) {
            ShadowDialog.getLatestDialog().findViewById(R.id.txtAccept).performClick();
            assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            Permissions.answer(activity, PackageManager.PERMISSION_DENIED);
            assertEquals(denial == 3, Permissions.openedOverlaySettings(activity));
            // Re-enters the screen's microphone request path before the next round's accept click.
            activity.requestMicPermissionAndToggle();
        }
    }
}
