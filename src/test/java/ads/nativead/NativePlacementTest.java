/*
 * Robolectric tests for a screen's native ad slot. placeNative builds an activity with a slot and
 * a shimmer, wires a NativeAdLoader to them and drives the activity to resumed. Each test then
 * idles the main looper so the load callbacks run before visibility and children are checked.
 * StandIn.serveBlankAds decides whether requests get an ad or no fill. NativeAdPreloadManager is a
 * single shared instance, so an ad preloaded in one step is still there for the next placement.
 */
package ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ad.state.Failed;
import ad.state.LoadedAd;
import app.ads.nativead.NativeAdPreloadManager;
import app.ads.nativead.NativeAdUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativePlacementTest {
    /**
     * Every placeNative call replaces these, so assertions always read the latest placement.
     */
    FrameLayout slot;
    ShimmerFrameLayout shimmer;

    /**
     * serveBlankAds is static, so it is cleared after each test; otherwise a test that turns fill
     * on would leave it on for the tests after it.
     */
    @After
    public void noFill() {
        StandIn.serveBlankAds = false;
    }

    /** A screen's onCreate: its native slot and shimmer (shown by the layout), the loader of its
     *  config, request; all before the owner is created, as the screens do it. */
    NativeAdLoader placeNative(String unit, boolean useCache) {
        // The flag defaults to true; the flag-off test shows that with false the loader asks for
        // nothing.
        return placeNative(unit, useCache, true);
    }

    NativeAdLoader placeNative(String unit, boolean useCache, boolean flag) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.get();
        LinearLayout root = new LinearLayout(activity);
        slot = new FrameLayout(activity);
        shimmer = new ShimmerFrameLayout(activity);
        root.addView(slot);
        root.addView(shimmer);
        // The config gets the unit string in two positions, the flag, and the small native layout
        // as the template the served ad is inflated into.
        NativeAdLoader loader = AdLoaderFactory.createNativeLoader(activity, activity,
                AdLoaderFactory.createNativeConfig(unit, "", unit, false, flag, R.layout.layout_native_small));
        loader.setUseCache(useCache);
        loader.attachContainer(slot);
        loader.attachShimmer(shimmer);
        loader.emitResult(Failed.instance);
        // The activity is created only after the loader is fully wired, as the comment above
        // describes; the content view goes in after create, and start and resume follow.
        controller.create();
        activity.setContentView(root);
        controller.start().resume();
        return loader;
    }

    @Test
    public void shimmerWhileLoadingNoFillHidesTheSlotAServedAdShowsInItsTemplate() {
        placeNative("native-unit", false);
        // Before the looper idles the load is still pending, so the shimmer shows.
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // With no fill, both the shimmer and the slot end GONE.
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, slot.getVisibility());

        StandIn.serveBlankAds = true;
        placeNative("native-unit", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.VISIBLE, slot.getVisibility());
        // With fill, the slot's first child is a NativeAdView from the template, which the
        // call-to-action lookup below confirms.
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);
        assertTrue(slot.getChildAt(0).findViewById(R.id.ad_call_to_action) != null);
    }

    @Test
    public void thePreloadedAdIsWhatTheLoaderOfThatConfigShows() {
        StandIn.serveBlankAds = true;
        AppCompatActivity splash = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NativeAdUnit unit = new NativeAdUnit("preload-unit", R.layout.layout_native_small);
        NativeAdPreloadManager manager = NativeAdPreloadManager.getInstance();
        // Preloads one ad for the unit from a separate activity; after idling, the manager holds
        // it.
        manager.preload(splash, unit, 1);
        shadowOf(Looper.getMainLooper()).idle();
        LoadedAd preloaded = manager.getAd(unit);
        assertNotNull(preloaded);

        // Only the preloaded ad can fill the slot now.
        StandIn.serveBlankAds = false;
        placeNative("preload-unit", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);
        // The manager no longer holds the ad, so the loader took it out rather than sharing it.
        assertNull(manager.getAd(unit));

        // A slot placed while the preload still runs waits for it and shows the preloaded ad.
        StandIn.serveBlankAds = true;
        // The preload starts but is not idled before placing, so the new loader finds it still in
        // progress.
        manager.preload(splash, unit, 1);
        placeNative("preload-unit", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);
        assertNull(manager.getAd(unit));
    }

    @Test
    public void flagOffAsksNothingAndACancelledRequestShowsNothing() {
        StandIn.serveBlankAds = true;
        // With the flag false, even a direct preload for this config leaves nothing: no request, a
        // hidden slot and shimmer, no children and no held ad.
        NativeAdLoader off = placeNative("native-unit", false, false);
        NativeAdPreloadManager.getInstance().preload(off.getActivity(), off.getConfig(), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(0, slot.getChildCount());
        assertNull(NativeAdPreloadManager.getInstance().getAd(off.getConfig()));

        // Cancelled before the looper idles, so the fill that would arrive never adds a child.
        placeNative("native-unit", false).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, slot.getChildCount());
    }
}
