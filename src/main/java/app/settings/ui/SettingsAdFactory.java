/*
 * Builds one of the settings screen's two ad objects when invoked, chosen by kind. Each branch
 * reads an on/off flag from the shared AdsHolder preferences, which defaults to true when unset.
 * It passes that flag into the ad's configuration and gives the activity as both of the first two
 * arguments.
 */
package app.settings.ui;

import com.elrino.findphone.ui.screen.feature.clap.setting.SettingsActivity;
import ads.nativead.AdLoaderFactory;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import app.ads.banner.BannerAdView;
import app.ads.banner.BaseAdConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import loader.AdLoaderBuilder;

import storage.AdsHolder;

import ads.nativead.NativeAdLoader;

public final class SettingsAdFactory extends Lambda implements Function0 {

    public final SettingsActivity activity;
    /**
     * Fixed at construction, so each instance always builds the same kind of ad.
     */
    public final int kind;

    public SettingsAdFactory(SettingsActivity settingsActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        // kind 0 creates the banner view, any other kind the native ad loader
        switch (kind) {
            case 0:
                boolean bannerSetting = AdsHolder.getInstance().sharePref.getBoolean("banner_setting_fmp", true);
                BaseAdConfig config = new BaseAdConfig("ca-app-pub-0000000000000000/1111111111", bannerSetting);
                return new BannerAdView(activity, activity, config);
            default:
                boolean nativeAll = AdsHolder.getInstance().sharePref.getBoolean("native_setting_fmp", true);
                // The native configuration puts the same ad unit string in two positions, leaves
                // the other one empty and uses the small native layout.
                NativeAdLoader nativeAdLoader = AdLoaderFactory.createNativeLoader(activity, activity,
                        AdLoaderFactory.createNativeConfig("ca-app-pub-0000000000000000/2222222222", "",
                        "ca-app-pub-0000000000000000/2222222222", false, nativeAll, R.layout.layout_native_small));
                nativeAdLoader.setUseCache(true);
                AdLoaderBuilder builder = new AdLoaderBuilder();
                // The listener is prepared before it is attached to the loader.
                builder.prepare();
                nativeAdLoader.setOption(builder.adListener);
                // The loader is returned fully configured, but no ad load is started here.
                return nativeAdLoader;
        }
    }
}
