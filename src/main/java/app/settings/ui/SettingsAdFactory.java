package app.settings.ui;

import com.elrino.findphone.ui.screen.feature.clap.setting.SettingsActivity;
import com.facebook.appevents.AdLoaderFactory;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import ads.AdsManager;

import app.ads.banner.BannerAdView;
import app.ads.banner.BaseAdConfig;

import callbacks.AdCallback;

import functions.NoArgFunction;

import holder.AdsHolder;

import lambdas.LambdaBase;

import ads.nativead.NativeAdLoader;

import app.preload.NativeAdListener;

/**
 * Builds an ad for the settings screen when invoked; kind picks banner or native.
 */
public final class SettingsAdFactory extends LambdaBase implements NoArgFunction {

    public final SettingsActivity activity;
    public final int kind;

    public SettingsAdFactory(SettingsActivity settingsActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        SettingsActivity activity = this.activity;
        // kind 0 creates the banner view, any other kind the native ad loader
        switch (kind) {
            case 0:
                AdsManager adsManager = AdsHolder.adsManager;
                // Defaults to true, so the banner stays enabled when the pref was never written.
                boolean bannerSetting = AdsManager.getPrefs().sharePref.getBoolean("banner_setting_fmp", true);
                BaseAdConfig config = new BaseAdConfig("ca-app-pub-0000000000000000/1111111111", bannerSetting);
                return new BannerAdView(activity, activity, config);
            default:
                AdsManager manager = AdsHolder.adsManager;
                String key = "";
                boolean z = false;
                int nativeLayout = R.layout.layout_native_small;
                // Defaults to true like the banner flag when the pref is absent.
                boolean nativeAll = AdsManager.getPrefs().sharePref.getBoolean("native_setting_fmp", true);
                NativeAdLoader createLoader = AdLoaderFactory.createNativeLoader(activity, activity,
                        AdLoaderFactory.createNativeConfig("ca-app-pub-0000000000000000/2222222222", key,
                        "ca-app-pub-0000000000000000/2222222222", z, nativeAll, nativeLayout));
                // Allows the loader to use a cached native ad.
                createLoader.useCache = true;
                NativeAdListener callback = AdsManager.getNativeAdListener();
                // The shared listener is prepared before its callback is attached to the loader.
                callback.prepare();
                createLoader.setOption((AdCallback) callback.adCallback);
                return createLoader;
        }
    }
}
