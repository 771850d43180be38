/*
 * Supplies one of three values for a `LanguageActivity`. Which value is chosen by `selector`.
 * Selector 0 gives the "from settings" intent flag, selector 1 builds a native ad loader, and any
 * other value gives the screen type. Intent reads are wrapped so that any thrown error falls back
 * to a default rather than propagating.
 */
package ui.language;

import android.os.BaseBundle;

import ads.AdsManager;
import ads.nativead.NativeAdConfig;
import ads.nativead.NativeAdLoader;

import com.elrino.findphone.ui.screen.language.LanguageActivity;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import ads.nativead.AdLoaderFactory;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import loader.AdLoaderBuilder;
import storage.AdsHolder;

public final class LanguageActivityValueProvider extends Lambda implements Function0 {
    /**
     * 0 returns a `Boolean`, 1 returns a `NativeAdLoader`, and anything else returns a `String`
     * screen type.
     */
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
        switch (this.selector) {
            case 0:
                Object fromSettings;
                try {
                    // Any `Throwable` thrown while reading the intent is wrapped as a `Result`
                    // failure. The return statement then maps that failure to false.
                    fromSettings = languageActivity.getIntent().getBooleanExtra("ARG_FROM_SETTINGS", false);
                } catch (Throwable th) {
                    fromSettings = ResultKt.createFailure(th);
                }
                return (Boolean) (fromSettings instanceof Result.Failure ? Boolean.FALSE : fromSettings);
            case 1:
                NativeAdConfig config;
                // The "SCREEN_1" screen uses the first pair of ad unit IDs and the
                // `native_language_high` / `native_language` preference flags. It switches to the
                // small layout when `ui_ads_native_lfo1` is true. Every other screen uses the
                // second pair, the `_dup` flags and the regular layout.
                if (Intrinsics.areEqual((String) languageActivity.getScreenName(), "SCREEN_1")) {
                    config = AdLoaderFactory.createNativeConfig("YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_1", AdsHolder.getInstance().sharePref.getBoolean("native_language_high", true), AdsHolder.getInstance().sharePref.getBoolean("native_language", true), AdsHolder.getInstance().sharePref.getBoolean("ui_ads_native_lfo1", false) ? R.layout.layout_native_lfo_small : R.layout.layout_native_lfo);
                } else {
                    config = AdLoaderFactory.createNativeConfig("YOUR_AD_UNIT_ID_3", "YOUR_AD_UNIT_ID_4", "YOUR_AD_UNIT_ID_3", AdsHolder.getInstance().sharePref.getBoolean("native_language_dup_high", true), AdsHolder.getInstance().sharePref.getBoolean("native_language_dup", true), R.layout.layout_native_lfo);
                }

                NativeAdLoader loader = AdLoaderFactory.createNativeLoader(languageActivity, languageActivity, config);
                loader.setUseCache(true);
                AdLoaderBuilder loaderBuilder = AdsManager.getLoaderBuilder();
                // `prepare()` is called before `adListener` is read, so the listener attached to
                // the loader comes from the prepared builder.
                loaderBuilder.prepare();
                loader.setOption(loaderBuilder.adListener);
                return loader;
            default:
                Object screenType;
                try {
                    // Missing extras, a missing key and a thrown error all end in "SCREEN_1".
                    // Missing extras give null, which is then replaced; a missing key gets the
                    // `getString` default.
                    BaseBundle extras = languageActivity.getIntent().getExtras();
                    if (extras != null) {
                        screenType = extras.getString("ARG_SCREEN_TYPE", "SCREEN_1");
                    } else {
                        screenType = null;
                    }
                    if (screenType == null) {
                        screenType = "SCREEN_1";
                    }
                } catch (Throwable th) {
                    screenType = ResultKt.createFailure(th);
                }
                return (String) (!(screenType instanceof Result.Failure) ? screenType : "SCREEN_1");
        }
    }
}
