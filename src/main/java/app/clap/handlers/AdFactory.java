package app.clap.handlers;

import com.elrino.findphone.ui.screen.feature.clap.ClappyActivity;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import app.ads.banner.BannerAdView;
import app.ads.banner.BaseAdConfig;
import functions.NoArgFunction;
import lambdas.BaseLambda;
import loader.AdLoaderBuilder;
import ads.nativead.NativeAdLoader;
import nullcheck.NullChecks;
import app.preload.NativeAdListener;
import remoteconfig.AdsManager;
import storage.AdsHolder;

/**
 * Builds an ad for ClappyActivity on demand: kind 0 returns a banner view, and any other kind
 * returns a native ad loader.
 */
public final class AdFactory extends BaseLambda implements NoArgFunction {
    public final int kind;
    public final ClappyActivity activity;

    public AdFactory(ClappyActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ClappyActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    NullChecks.checkParameter(activity, "activity");
                    AdsManager adsManager = AdsHolder.Companion;
                    // "banner_find_my_phone" defaults to true when unset. The flag goes into the
                    // config instead of skipping creation, so a view is always returned.
                    boolean enabled = AdsManager.getInstance().sharePref.getBoolean("banner_find_my_phone", true);
                    BaseAdConfig config = new BaseAdConfig("ca-app-pub-0000000000000000/0000000002", enabled);
                    return new BannerAdView(activity, activity, config);
                }
            default:
                {
                    AdsManager adsManager = AdsHolder.Companion;
                    NativeAdLoader nativeAdLoader = com.facebook.appevents.g_2.l(activity, activity,
                            com.facebook.appevents.g_2.k("ca-app-pub-0000000000000000/0000000003", "",
                            "ca-app-pub-0000000000000000/0000000003", false,
                            AdsManager.getInstance().sharePref.getBoolean("native_find_my_phone", true), R.layout.layout_native_lfo));
                    // The loader refreshes itself. prepare() runs before adListener is read, and
                    // that listener must be a NativeAdListener or the cast throws.
                    nativeAdLoader.autoRefresh = true;
                    AdLoaderBuilder builder = AdsManager.getAdLoaderBuilder();
                    builder.prepare();
                    nativeAdLoader.setAdListener((NativeAdListener) builder.adListener);
                    return nativeAdLoader;
                }
        }
    }
}
