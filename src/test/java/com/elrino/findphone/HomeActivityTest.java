/*
 * Tests the home screen: the page each nav item selects, the tools each page lists and what
 * tapping them starts, and which banner fills the shared ad container. They also cover the
 * notification stop intent, the notification permission flow, and per-placement ad flags. Each
 * test starts HomeActivity through setup and idles the main looper. It then reads the pager's page
 * fragments by tag, list rows by child index, and the recorded intents, stopped services and
 * permission requests. The static StandIn.serveBlankAds flag and AdsHolder's preferences are
 * shared state.
 */
package com.elrino.findphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrino.findphone.service.charger.ChargerDetectionService;
import com.elrino.findphone.service.detectionclap.ClapDetectionService;
import com.elrino.findphone.ui.screen.feature.clap.ClappyActivity;
import com.elrino.findphone.ui.screen.feature.mimero.MimeRoConfigurationActivity;
import com.elrino.findphone.ui.screen.home.HomeActivity;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import com.google.android.gms.ads.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import ads.nativead.NativeAdLoader;
import app.ads.banner.BannerAdView;
import app.feature.FeatureFragment;
import storage.AdsHolder;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        // serveBlankAds is static, so it is reset after each test to keep one test's setting out
        // of the next.
        StandIn.serveBlankAds = false;
    }

    private ActivityController<HomeActivity> start() {
        // setup() drives the activity through create, start and resume.
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        // The idle runs work posted during startup before any views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The texts a list shows, row by row. */
    private static List<String> titles(RecyclerView list, int id) {
        List<String> titles = new ArrayList<>();
        // Only the rows the list currently holds as child views are read. The id picks the
        // TextView inside each row.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return titles;
    }

    private static FeatureFragment page(HomeActivity activity, int position) {
        // Page fragments are looked up by the "f" plus position tag that FragmentStateAdapter uses
        // when item ids equal positions. The result is null for a page not yet created.
        return (FeatureFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static RecyclerView tools(HomeActivity activity, int position) {
        return page(activity, position).requireView().findViewById(R.id.rv_feature);
    }

    /** Home opens on the security page with its tools; the nav bar's battery item moves the
     *  pager to the battery page and the banner slot to the battery placement; back on security,
     *  the slot shows the security banner, also once Home was left and resumed. */
    @Test
    public void opensOnSecurityPageAndNavBarSwitchesToBattery() {
        ActivityController<HomeActivity> controller = start();
        HomeActivity activity = controller.get();
        ViewPager2 pager = activity.findViewById(R.id.vp_home);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(List.of("Find my phone", "Whistle to find", "Don't touch my phone"),
                titles(tools(activity, 0), R.id.txtTitle));
        RecyclerView navBar = activity.findViewById(R.id.rvNavBar);
        assertEquals(List.of("Security", "Battery", "Call & SMS", "Other"), titles(navBar, android.R.id.text1));
        // The secondary banner's lazy value stays unbuilt until the battery page is chosen.
        assertFalse(activity.secondaryBannerAds.isInitialized());

        // The second nav item moves the pager to page 1 and builds the secondary banner. That
        // banner uses the battery unit id and the same flBannerAds container as the home banner.
        navBar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(List.of("Charger alarm", "Battery alert", "Child mode", "App block"),
                titles(tools(activity, 1), R.id.txtTitle));
        BannerAdView banner = (BannerAdView) activity.secondaryBannerAds.getValue();
        assertEquals("YOUR_BATTERY_BANNER_AD_UNIT_ID", banner.adConfig.getAdUnitId());
        assertSame(activity.getBinding().flBannerAds, banner.adContainer);

        // The fourth item, Other, leaves the pager on page 1.
        navBar.getChildAt(3).performClick();
        assertEquals(1, pager.getCurrentItem());

        // With blank ads served, returning to Security and cycling Home through stop and restart
        // must leave the home banner's own view as the container's first child.
        StandIn.serveBlankAds = true;
        navBar.getChildAt(0).performClick();
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(((BannerAdView) activity.homeBannerAds.getValue()).adViewGroup,
                activity.getBinding().flBannerAds.getChildAt(0));
    }

    /** Tapping Find my phone opens the clap screen and Charger alarm the charger screen; a
     *  tool still to come opens nothing. */
    @Test
    public void toolRowsOpenTheirScreens() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity activity = start().get();
        ShadowActivity shadow = shadowOf(activity);
        // Row 1 of the security page is Whistle to find, a tool still to come, so clicking it
        // starts no activity.
        tools(activity, 0).getChildAt(1).performClick();
        assertNull(shadow.getNextStartedActivity());
        tools(activity, 0).getChildAt(0).performClick();
        assertEquals(ClappyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Row 0 of the battery page is Charger alarm, which opens MimeRoConfigurationActivity.
        tools(activity, 1).getChildAt(0).performClick();
        assertEquals(MimeRoConfigurationActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** The notification's stop intent names a feature, and Home stops that feature's service,
     *  whether the tap creates Home or reaches it running. */
    @Test
    public void stopIntentStopsTheNamedFeaturesService() {
        // Here the stop intent arrives at creation. KEY_FEATURE Clappy maps to
        // ClapDetectionService.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent("ACTION_STOP_SERVICE").putExtra("KEY_FEATURE", "Clappy")).setup();
        assertEquals(ClapDetectionService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // newIntent covers a Home that is already running. The value ChangerDisconnect maps to
        // ChargerDetectionService.
        controller.newIntent(new Intent("ACTION_STOP_SERVICE").putExtra("KEY_FEATURE", "ChangerDisconnect"));
        assertEquals(ChargerDetectionService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // A stop intent without KEY_FEATURE stops no service.
        controller.newIntent(new Intent("ACTION_STOP_SERVICE"));
        assertNull(shadowOf(app).getNextStoppedService());
    }

    /** The notification permission: asked at start and again when the splash's ad flow ends while
     *  it is missing; a denial the system would still explain is counted; once granted, not asked. */
    @Test
    public void asksForNotificationsUntilGrantedAndCountsDenials() {
        HomeActivity activity = start().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, first.requestedPermissions[0]);
        // Signalling the end of the ad flow while the permission is still missing produces a new
        // request object.
        App.adFlowDone.setValue(true);
        ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
        assertNotSame(first, again);

        int denied = AdsHolder.getInstance().getDeniedCount();
        // With a rationale still to show, a denied result adds exactly one to AdsHolder's denied
        // count.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS, true);
        activity.onRequestPermissionsResult(again.requestCode, again.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(denied + 1, AdsHolder.getInstance().getDeniedCount());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Once the permission is granted, the same signal makes no new request, so the last
        // request is still the earlier one.
        App.adFlowDone.setValue(true);
        assertSame(again, shadow.getLastRequestedPermission());
    }

    /** Each page and banner reads its own remote flag: with the battery ones off, only the battery
     *  page's native ad and the battery banner are disabled. */
    @Test
    public void eachPlacementReadsItsOwnFlag() {
        // commit writes synchronously, so both flags are stored before the activity and its pages
        // read them.
        AdsHolder.getInstance().sharePref.edit().putBoolean("native_battery", false)
                .putBoolean("banner_battery", false).commit();
        HomeActivity activity = start().get();
        // The security page and the home banner keep their own flags on, while the battery
        // placements read the false values written above.
        assertTrue(((NativeAdLoader) page(activity, 0).nativeAdHolderLazy.getValue()).getConfig().getEnabled());
        assertFalse(((NativeAdLoader) page(activity, 1).nativeAdHolderLazy.getValue()).getConfig().getEnabled());
        assertTrue(((BannerAdView) activity.homeBannerAds.getValue()).adConfig.isEnabled());
        assertFalse(((BannerAdView) activity.secondaryBannerAds.getValue()).adConfig.isEnabled());
    }
}
