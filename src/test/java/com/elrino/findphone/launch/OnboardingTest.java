/*
 * Robolectric tests of OnboardingActivity's pager. It holds three pages by default and four when
 * OnboardingLauncher has preloaded a full-screen native ad before the activity opens. A page's
 * content is reached through the fragment that the pager adapter tags for the current page.
 * StandIn.serveBlankAds, the NativeAdPreloadManager preloaders and the AppOpenManager
 * skipNextResume flag live in static or singleton state, so the tear-down resets them to keep one
 * test from leaking into the next.
 */
package com.elrino.findphone.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ads.AppOpenManager;
import app.ads.nativead.NativeAdPreloadManager;
import app.databinding.OnboardingPageBinding;
import app.databinding.ShimmerOnlyBinding;
import app.databinding.ViewPagerBinding;
import app.navigation.OnboardingLauncher;

import com.elrino.findphone.ui.screen.home.HomeActivity;
import com.elrino.findphone.ui.screen.onboarding.OnboardingActivity;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.time.Duration;

import onboarding.OnboardingFragment;

import onboardingpage.NativeFullscreenFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import storage.AdsHolder;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @After
    public void reset() {
        StandIn.serveBlankAds = false;
        NativeAdPreloadManager.getInstance().getPreloaders().clear();
        AppOpenManager.getInstance().skipNextResume = false;
    }

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<item id>", and this
     * lookup takes the item id to be the page position, so currentPage finds the page on screen.
     */
    private static OnboardingPageBinding page(OnboardingActivity activity) {
        int pager = activity.getBinding().viewPager.getId();
        OnboardingFragment fragment = (OnboardingFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + activity.currentPage);
        return fragment.getBinding();
    }

    /** Next goes through the pages; Get started on the last one saves the flag and opens Home. */
    @Test
    public void nextThroughThePagesThenGetStartedOpensHome() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a preloaded ad the adapter holds only the three content pages.
        assertEquals(3, activity.mCustomFragmentPagerAdapter.getCount());
        String[] titles = {"Clap to find your phone", "An alarm when the charger is unplugged", "Ring, vibrate and flash"};
        // Pages 0 and 1 show Next; each click is followed by idling so the page change settles
        // before the next lookup.
        for (int i = 0; i < 2; i++) {
            OnboardingPageBinding binding = page(activity);
            assertEquals(titles[i], binding.title.getText().toString());
            assertEquals(View.VISIBLE, binding.btnNext.getVisibility());
            binding.btnNext.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        OnboardingPageBinding last = page(activity);
        assertEquals(titles[2], last.title.getText().toString());
        // The last page hides Next and offers Get started instead.
        assertEquals(View.GONE, last.btnNext.getVisibility());
        last.btnGetStarted.performClick();
        assertTrue(AdsHolder.getInstance().sharePref.getBoolean("PREF_ONBOARDING_VIEW_DONE", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * The full-screen native page comes between PAGE_2 and PAGE_3 only when the splash preloaded
     * its ad; it shows an ad, leaving the app from it skips the next app-open ad, and back goes
     * to the page before.
     */
    @Test
    public void preloadedFullScreenAdPage() {
        // Set before preloading, so the preload has an ad to hold.
        StandIn.serveBlankAds = true;
        // The preload needs only some activity, so a plain Activity is used.
        OnboardingLauncher.preloadOnboarding(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        OnboardingActivity activity = controller.get();
        // Four pages: the ad page sits at index 2, after PAGE_2 at index 1 and before PAGE_3 at
        // index 3.
        assertEquals(4, activity.mCustomFragmentPagerAdapter.getCount());
        ViewPagerBinding pager = activity.getBinding();
        // Moving to the ad page and idling 100 ms lets its fragment attach and place the ad view.
        pager.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        NativeFullscreenFragment page = (NativeFullscreenFragment) activity.mCustomFragmentPagerAdapter.fragments.get(2);
        assertTrue(((ShimmerOnlyBinding) page.getBinding()).container.getChildAt(0) instanceof NativeAdView);
        // Pausing on the ad page, as when leaving the app, sets skipNextResume.
        controller.pause();
        assertTrue(AppOpenManager.getInstance().skipNextResume);
        controller.resume();
        // Back from index 2 returns to index 1 without finishing the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, activity.currentPage);
        assertFalse(activity.isFinishing());
    }
}
