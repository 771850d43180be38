/*
 * Builds a banner ad view for the home screen when it is called as a no-argument Kotlin function:
 * invoke hands off to createBanner, which picks the ad unit and a shared-preference flag by type.
 * Type 0 gives the battery banner, and every other type gives the security banner.
 */
package app.ui.home;

import app.ads.banner.BannerAdView;
import app.ads.banner.BaseAdConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import storage.AdsHolder;

import com.elrino.findphone.ui.screen.home.HomeActivity;

public final class BannerAdFactory extends Lambda implements Function0 {

    // Selects which banner this factory builds.
    public final int type;
    public final HomeActivity activity;

    public BannerAdFactory(HomeActivity activity, int type) {
        // super(0) declares that the function takes zero arguments.
        super(0);
        this.type = type;
        this.activity = activity;
    }

    public final BannerAdView createBanner() {
        // Each branch passes the activity as both of the first two constructor arguments and reads
        // its preference flag with a default of true, so the flag is on until another value is
        // stored.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "activity");
                return new BannerAdView(
                        this.activity,
                        this.activity,
                        new BaseAdConfig(
                                "YOUR_BATTERY_BANNER_AD_UNIT_ID",
                                AdsHolder.getInstance().sharePref.getBoolean(
                                        "banner_battery", true)));

            default:
                Intrinsics.checkNotNullParameter(this.activity, "activity");
                return new BannerAdView(
                        this.activity,
                        this.activity,
                        new BaseAdConfig(
                                "YOUR_SECURITY_BANNER_AD_UNIT_ID",
                                AdsHolder.getInstance().sharePref.getBoolean(
                                        "banner_security", true)));
        }
    }

    @Override
    public final Object invoke() {
        // Both branches call createBanner, which makes the type split itself.
        switch (this.type) {
            case 0:
                return this.createBanner();
            default:
                return this.createBanner();
        }
    }
}
