/*
 * Builds, on each invoke, one ad view or loader for the activity, chosen by the index fixed at
 * construction. Index 0 gives a banner view and any other index gives a small native-ad loader.
 * Both read an enabled flag from the shared ad preferences. The flag defaults to true when the key
 * is absent, so ads stay on unless the flag was stored as false.
 */
package app.mimero;

import app.ads.banner.BannerAdView;
import app.ads.banner.BaseAdConfig;
import loader.AdLoaderBuilder;
import ads.nativead.NativeAdLoader;
import storage.AdsHolder;

import com.elrino.findphone.ui.screen.feature.mimero.MimeRoConfigurationActivity;
import ads.nativead.AdLoaderFactory;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChargerAdProvider extends Lambda implements Function0 {

    /**
     * 0 selects the banner and every other value selects the native loader.
     */
    public final int caseIndex;
    public final MimeRoConfigurationActivity activity;

    public ChargerAdProvider(MimeRoConfigurationActivity activity, int caseIndex) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                boolean enabled = AdsHolder.getInstance().sharePref.getBoolean("banner_changer_disconnect", true);
                final BaseAdConfig baseAdConfig = new BaseAdConfig("YOUR_BANNER_AD_UNIT_ID", enabled);
                return new BannerAdView(activity, activity, baseAdConfig);
            default:
                // The activity is passed twice, matching the two-argument form also used for the
                // banner view.
                NativeAdLoader nativeAdLoader = AdLoaderFactory.createNativeLoader(activity,
                        activity,
                        AdLoaderFactory.createNativeConfig(
                                "YOUR_NATIVE_AD_UNIT_ID",
                                "",
                                "YOUR_NATIVE_AD_UNIT_ID",
                                false,
                                AdsHolder.getInstance().sharePref.getBoolean("native_changer_disconnect", true),
                                R.layout.layout_native_small));
                // Caching is switched on before the listener is attached and the loader is
                // returned.
                nativeAdLoader.setUseCache(true);
                AdLoaderBuilder builder = new AdLoaderBuilder();
                // The builder is prepared before its listener is read, so the listener attached
                // below comes from the prepared builder.
                builder.prepare();
                nativeAdLoader.setOption(builder.adListener);
                return nativeAdLoader;
        }
    }
}
