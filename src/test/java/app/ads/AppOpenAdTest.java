/*
 * Robolectric test of the app-open ad shown when the app comes back to the foreground.
 * backInTheForeground stops the activity, lets a second pass and restarts it, which the process
 * lifecycle reads as a return from background. The test takes AppOpenManager's shared instance
 * through the three states that suppress the ad, then a return that shows it, then a return with
 * no ad loaded.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import com.google.android.gms.ads.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import dialog.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: ProcessLifecycleOwner is process-wide, and here App starts it.
@Config(instrumentedPackages = "androidx.lifecycle")
public class AppOpenAdTest {
    ActivityController<AppCompatActivity> controller;

    /**
     * isDisabled is static like the fill switch, so both are reset for later tests.
     */
    @After
    public void reset() {
        StandIn.serveBlankAds = false;
        AppOpenManager.isDisabled = false;
    }

    /** The app goes to the background and comes back. */
    void backInTheForeground() {
        controller.pause().stop();
        // The second of idling lets ProcessLifecycleOwner send its stop, which it posts with a
        // delay; without it the restart would not count as a return from background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
    }

    @Test
    public void backInTheForegroundAnAdShowsUnlessDisabledSkippedOrAnInterstitialShows() {
        AppOpenManager manager = AppOpenManager.getInstance();

        StandIn.serveBlankAds = true;
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        // With fill on, an ad is loaded into thirdAd once the looper idles after setup.
        assertNotNull(manager.thirdAd);

        manager.skipNextResume = true;
        backInTheForeground();
        // skipNextResume holds for one return only: the return it skipped cleared it.
        assertFalse(manager.skipNextResume);
        manager.interstitialShowing = true;
        backInTheForeground();
        manager.interstitialShowing = false;
        AppOpenManager.isDisabled = true;
        backInTheForeground();
        AppOpenManager.isDisabled = false;
        // None of the three suppressed returns opened the dialog.
        assertNull(manager.fullScreenDialog);

        backInTheForeground();
        LoadingDialog shown = manager.fullScreenDialog;
        // The dialog shows as soon as the app returns, before the looper idles.
        assertTrue(shown.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the shown ad has been taken from thirdAd and the dialog is dismissed.
        assertNull(manager.thirdAd);
        assertFalse(shown.isShowing());

        StandIn.serveBlankAds = false;
        backInTheForeground();
        shadowOf(Looper.getMainLooper()).idle();
        // With no fill and no ad held, the return keeps the earlier dialog instance and the
        // activity still reaches RESUMED.
        assertSame(shown, manager.fullScreenDialog);
        assertNull(manager.thirdAd);
        assertEquals(Lifecycle.State.RESUMED, controller.get().getLifecycle().getCurrentState());
    }
}
