/*
 * Robolectric tests for a banner slot. placeBanner makes a hidden slot the activity's content,
 * attaches a BannerAdView for the config, requests, and then resumes. Each test idles the main
 * looper so the load callbacks arrive before the slot is checked, and StandIn.serveBlankAds
 * decides whether the request is filled.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ads.banner.BannerAdView;
import app.ads.banner.BaseAdConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerPlacementTest {
    /**
     * The fill switch is static, so it is cleared after each test.
     */
    @After
    public void noFill() {
        StandIn.serveBlankAds = false;
    }

    /** A screen's onCreate: its banner slot, the banner of its config, attach, request. */
    private FrameLayout placeBanner(boolean flag) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.create();
        AppCompatActivity activity = controller.get();
        FrameLayout slot = new FrameLayout(activity);
        // Starting GONE means a visible slot later can only come from the request.
        slot.setVisibility(View.GONE);
        activity.setContentView(slot);
        // The flag in BaseAdConfig gates the request; flagOffRequestsNothing shows that false
        // leaves the slot untouched.
        BannerAdView banner = new BannerAdView(activity, activity, new BaseAdConfig("banner-unit", flag));
        banner.attachContainer(slot);
        banner.requestAd();
        controller.start().resume();
        return slot;
    }

    @Test
    public void slotShowsWhileLoadingHidesOnNoFillAndHoldsAServedBanner() {
        FrameLayout slot = placeBanner(true);
        // Visible while loading, before any callback has run.
        assertEquals(View.VISIBLE, slot.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // No fill hides the slot again.
        assertEquals(View.GONE, slot.getVisibility());

        StandIn.serveBlankAds = true;
        FrameLayout served = placeBanner(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, served.getVisibility());
        // The served banner sits as the slot's first child.
        assertTrue(served.getChildAt(0) instanceof AdView);
    }

    @Test
    public void flagOffRequestsNothing() {
        StandIn.serveBlankAds = true;
        FrameLayout slot = placeBanner(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Fill was on, yet the slot stays hidden and empty, so no request was made.
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
    }
}
