package ui.language;

import android.os.BaseBundle;

import adloader.AdLoaderBuilder;
import adregistry.AdsRegistry;
import ads.AdsManager;
import ads.nativead.NativeAdConfig;
import ads.nativead.NativeAdLoader;
import app.preload.NativeAdListener;

import com.elrino.findphone.ui.screen.language.LanguageActivity;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import core.ResultFailure;
import functions.Function0;
import intrinsics.Intrinsics;
import lambdas.Lambda;

public final class LanguageActivityValueProvider extends Lambda implements Function0 {
    public final int selector;
    public final LanguageActivity activity;

    public LanguageActivityValueProvider(LanguageActivity languageActivity, int selector) {
        super(0);
        this.selector = selector;
        this.activity = languageActivity;
    }

    @Override
    public final Object invoke() {
        LanguageActivity languageActivity = this.activity;
        Object defaultScreen = "SCREEN_1";
        // Selector 0 gives the from-settings flag, 1 the native ad loader, and any other value the
        // screen type.
        switch (this.selector) {
            case 0:
                Object fromSettings;
                try {
                    // Reading the intent is wrapped so any throwable becomes a failure result.
                    fromSettings = languageActivity.getIntent().getBooleanExtra("ARG_FROM_SETTINGS", false);
                } catch (Throwable th) {
                    fromSettings = com.facebook.appevents.g_2.j(th);
                }
                Boolean falseValue = Boolean.FALSE;
                // A failure falls back to false, as does a missing extra.
                return (Boolean) (fromSettings instanceof ResultFailure ? falseValue : fromSettings);
            case 1:
                int i = LanguageActivity.scrollOffset;
                NativeAdConfig config;
                // Ad units and remote flags depend on whether the screen is "SCREEN_1". The flags
                // default to true when unset.
                if (Intrinsics.areEqual((String) languageActivity.screenName.getValue(), "SCREEN_1")) {
                    AdsManager manager = AdsRegistry.manager;
                    // The small layout is used only when ui_ads_native_lfo1 is set; it defaults to
                    // false.
                    config = com.facebook.appevents.g_2.k("YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_1", AdsManager.getInstance().prefs.getBoolean("native_language_high", true), AdsManager.getInstance().prefs.getBoolean("native_language", true), AdsManager.getInstance().prefs.getBoolean("ui_ads_native_lfo1", false) ? R.layout.layout_native_lfo_small : R.layout.layout_native_lfo);
                } else {
                    AdsManager manager = AdsRegistry.manager;
                    config = com.facebook.appevents.g_2.k("YOUR_AD_UNIT_ID_3", "YOUR_AD_UNIT_ID_4", "YOUR_AD_UNIT_ID_3", AdsManager.getInstance().prefs.getBoolean("native_language_dup_high", true), AdsManager.getInstance().prefs.getBoolean("native_language_dup", true), R.layout.layout_native_lfo);
                }

                NativeAdLoader loader = com.facebook.appevents.g_2.l(languageActivity, languageActivity, config);
                // Allows a cached ad to be reused.
                loader.useCache = true;
                AdLoaderBuilder loaderBuilder = AdsManager.getLoaderBuilder();
                loaderBuilder.prepare();
                // prepare runs before its listener is read.
                loader.setOption((NativeAdListener) loaderBuilder.listener);
                return loader;
            default:
                Object screenType;
                try {
                    BaseBundle extras = languageActivity.getIntent().getExtras();
                    if (extras != null) {
                        // No extras, or no value under the key, both end up as "SCREEN_1".
                        screenType = extras.getString("ARG_SCREEN_TYPE", "SCREEN_1");
                    } else {
                        screenType = null;
                    }
                    if (screenType == null) {
                        screenType = "SCREEN_1";
                    }
                } catch (Throwable th2) {
                    screenType = com.facebook.appevents.g_2.j(th2);
                }
                // A failure while reading the intent also yields "SCREEN_1".
                return (String) (!(screenType instanceof ResultFailure) ? screenType : defaultScreen);
        }
    }
}
