/*
 * Builds an ad object for ClappyActivity when invoked: kind 0 gives a banner view, and any other
 * kind gives an auto-refreshing native ad loader using the native layout. Each one's enabled flag
 * comes from a shared preference that defaults to true when the key is absent.
 */
package app.clap.handlers;

import com.elrino.findphone.ui.screen.feature.clap.ClappyActivity;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import app.ads.banner.BannerAdView;
import app.ads.banner.BaseAdConfig;
import ads.nativead.AdLoaderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import loader.AdLoaderBuilder;
import ads.nativead.NativeAdLoader;
import storage.AdsHolder;

public final class AdFactory extends Lambda implements Function0 {
    public final int kind;
    public final ClappyActivity activity;

    public AdFactory(ClappyActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // kind is fixed at construction, so a given instance always builds the same type of ad.
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    boolean enabled = AdsHolder.getInstance().sharePref.getBoolean("banner_find_my_phone", true);
                    // The flag is only put into the config and does not skip creation, so a banner
                    // view is returned even when the preference is false.
                    BaseAdConfig config = new BaseAdConfig("ca-app-pub-0000000000000000/0000000002", enabled);
                    return new BannerAdView(activity, activity, config);
                }
            default:
                {
                    // As with the banner, a false native preference still yields a loader, since
                    // the flag only goes into its config.
                    NativeAdLoader nativeAdLoader = AdLoaderFactory.createNativeLoader(activity, activity,
                            AdLoaderFactory.createNativeConfig("ca-app-pub-0000000000000000/0000000003", "",
                            "ca-app-pub-0000000000000000/0000000003", false,
                            AdsHolder.getInstance().sharePref.getBoolean("native_find_my_phone", true), R.layout.layout_native_lfo));
                    // The loader refreshes itself. prepare() runs before adListener is read.
                    nativeAdLoader.setAutoRefresh(true);
                    // A new builder is made on every call rather than reused between invocations.
                    AdLoaderBuilder builder = new AdLoaderBuilder();
                    builder.prepare();
                    nativeAdLoader.setOption(builder.adListener);
                    return nativeAdLoader;
                }
        }
    }
}
