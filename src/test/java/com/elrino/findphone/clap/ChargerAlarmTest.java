/*
 * Robolectric tests for the charger-disconnect alarm, driven through MimeRoConfigurationActivity
 * and ChargerDetectionService. The screen's main switch starts or stops the service. Once started,
 * the service vibrates on an unplug broadcast, unless smart mode is on and the keyguard is
 * unlocked. Settings pass between the screen, the service and the test through the AdsHolder
 * shared preferences, and the application's shadow records the services started and stopped and
 * the permissions held. The alarm tests start the service before they broadcast an unplug, then
 * read the result from the shadow Vibrator.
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
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.CompoundButton;

import com.elrino.findphone.service.charger.ChargerDetectionService;
import com.elrino.findphone.ui.screen.feature.mimero.MimeRoConfigurationActivity;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import app.ads.AppOpenManager;
import storage.AdsHolder;

@RunWith(RobolectricTestRunner.class)
public class ChargerAlarmTest {
    /**
     * The Robolectric application of the running test; its shadow queues the start and stop
     * intents of services and holds the granted permissions that the screens check.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the service with no intent and runs onCreate, then onStartCommand with flags 0 and
     * start id 1; the controller is returned so a test can destroy the service later.
     */
    private ServiceController<ChargerDetectionService> startService() {
        return Robolectric.buildService(ChargerDetectionService.class).create().startCommand(0, 1);
    }

    /**
     * Broadcasts reach receivers through the main looper, so it is idled here to deliver the
     * unplug before the caller checks vibration.
     */
    private void unplug() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The alarm is observed only as vibration on the shadow Vibrator.
     */
    private boolean vibrating() {
        return shadowOf(app.getSystemService(Vibrator.class)).isVibrating();
    }

    /** The main switch starts the charger service with its notification (id 2); off stops it. */
    @Test
    public void mainSwitchStartsTheServiceWithItsNotificationAndStopsIt() {
        // Granted first so the switch takes the start path; without it the switch stays off and
        // requests the permission, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MimeRoConfigurationActivity activity = Robolectric.buildActivity(MimeRoConfigurationActivity.class).setup().get();
        activity.findViewById(R.id.switchSecondOption).performClick();

        // The shadow only records the start intent, so the service is built from that intent below
        // to run it and inspect its foreground notification.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ChargerDetectionService.class.getName(), started.getComponent().getClassName());
        ChargerDetectionService service = Robolectric.buildService(ChargerDetectionService.class, started)
                .create().startCommand(0, 1).get();
        assertEquals(2, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("FIND_PHONE_CHANNEL_ID", notification.getChannelId());
        assertTrue(notification.shouldShowForegroundImmediately());
        // The notification's tap intent is read back from the shadow of its PendingIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("ACTION_STOP_SERVICE", tap.getAction());
        assertEquals("ChangerDisconnect", tap.getStringExtra("KEY_FEATURE"));

        // The second click turns the switch off, which shows up as a stop request for the same
        // service class.
        activity.findViewById(R.id.switchSecondOption).performClick();
        assertEquals(ChargerDetectionService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** Unplugging sounds the alarm, and stopping the service silences it. */
    @Test
    public void unplugSoundsTheAlarmUntilTheServiceStops() {
        ServiceController<ChargerDetectionService> controller = startService();
        assertFalse(vibrating());
        unplug();
        assertTrue(vibrating());
        // Destroying the service must end the vibration started by the unplug.
        controller.destroy();
        assertFalse(vibrating());
    }

    /** With smart mode on, an unplug alarms only while the keyguard is locked. */
    @Test
    public void smartModeAlarmsOnlyWhileLocked() {
        AdsHolder.getInstance().sharePref.edit().putBoolean("PREF_SMART_MODE_CHARGER_DISCONNECT", true).apply();
        startService();
        unplug();
        // The shadow keyguard starts unlocked, so with smart mode on this first unplug stays
        // silent; the same running service then alarms once the keyguard is locked.
        assertFalse(vibrating());
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        unplug();
        assertTrue(vibrating());
    }

    /** Reopened, the screen's main switch follows the running service and its smart-mode
     *  switch the stored flag. */
    @Test
    public void reopenedSwitchesFollowTheRunningServiceAndTheStoredSmartMode() {
        // A fake running-service entry makes the ActivityManager report the charger service as
        // running when the screen opens.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ChargerDetectionService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        MimeRoConfigurationActivity activity = Robolectric.buildActivity(MimeRoConfigurationActivity.class).setup().get();
        assertTrue(((CompoundButton) activity.findViewById(R.id.switchSecondOption)).isChecked());
        // Opening the screen while the service runs leaves the stored feature flag true, although
        // the read defaults to false.
        assertTrue(AdsHolder.getInstance().sharePref.getBoolean("PREF_CHARGER_DISCONNECT", false));
        CompoundButton smartMode = activity.findViewById(R.id.switchFirstOption);
        assertFalse(smartMode.isChecked());
        // The click stores the smart-mode flag; a fresh activity instance then has to read it back
        // to check its switch.
        smartMode.performClick();
        activity = Robolectric.buildActivity(MimeRoConfigurationActivity.class).setup().get();
        assertTrue(((CompoundButton) activity.findViewById(R.id.switchFirstOption)).isChecked());
    }

    /**
     * Without the notification permission the main switch stays off and asks for it; a
     * denial counted while the system still offers a rationale makes a later refusal open the
     * overlay-permission settings instead of asking again.
     */
    @Test
    public void withoutNotificationsTheSwitchAsksThenOpensTheSettings() {
        MimeRoConfigurationActivity activity = Robolectric.buildActivity(MimeRoConfigurationActivity.class).setup().get();
        CompoundButton mainSwitch = activity.findViewById(R.id.switchSecondOption);
        mainSwitch.performClick();
        // The switch stays off and no service is started until the permission is granted.
        assertFalse(mainSwitch.isChecked());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // With a rationale offered, the denial delivered below is counted once.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        Permissions.answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(1, AdsHolder.getInstance().getDeniedCount());

        // With no rationale left, the next tap opens the overlay-permission settings instead of
        // requesting again, and it sets the app-open manager's skipNextResume flag.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false);
        mainSwitch.performClick();
        assertFalse(mainSwitch.isChecked());
        assertTrue(Permissions.openedOverlaySettings(activity));
        assertTrue(AppOpenManager.getInstance().skipNextResume);
    }
}
