/*
 * Checks AppOpenManager's loading on a fresh instance. With only firstAdUnitId set, fetchAd puts
 * the loaded ad in thirdAd and leaves firstAd empty. Once the held ad is old enough, a second
 * fetch replaces it.
 */
package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppOpenLoadRulesTest {
    @After
    public void noFill() {
        StandIn.serveBlankAds = false;
    }

    @Test
    public void onlyUnitsWithAnIdAreAskedAndAStaleAdIsReplaced() {
        StandIn.serveBlankAds = true;
        AppOpenManager manager = new AppOpenManager();
        manager.application = RuntimeEnvironment.getApplication();
        manager.firstAdUnitId = "app-open-unit";
        manager.fetchAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = manager.thirdAd;
        assertNotNull(first);
        assertNull(manager.firstAd);

        // Moving the load time back four hours makes the held ad stale, so the next fetch loads a
        // new ad instead of keeping the old one.
        manager.thirdAdLoadTime -= 4 * 3600000L;
        manager.fetchAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, manager.thirdAd);
        assertNotNull(manager.thirdAd);
    }
}
