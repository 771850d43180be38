/*
 * Shows the clap feature settings: a flash switch, a smart-mode switch and a frequency seek bar,
 * plus a banner slot and a native ad slot. Stored values come from the shared preferences held by
 * the AdsHolder singleton. onBeforeInflate copies them into the views, and onResume copies the two
 * switch states again each time the screen comes back. Changes go to listener objects built with
 * this activity, and the two ad objects are created lazily on first use.
 */
package com.elrino.findphone.ui.screen.feature.clap.setting;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import ad.state.Failed;

import app.ads.banner.BannerAdView;

import app.delay.BaseActivity;

import click.ClickListener;

import app.databinding.SettingsBinding;

import storage.AdsHolder;

import ads.nativead.NativeAdLoader;

import app.settings.ui.FrequencySeekListener;
import app.settings.ui.SettingsAdFactory;
import app.settings.ui.SettingsCheckedListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsActivity extends BaseActivity {
    public static final int ZERO_DEFAULT = 0;
    public final int layoutRes;
    /**
     * Singleton whose sharePref supplies every stored setting read here.
     */
    public final AdsHolder preferences;
    public final Lazy bannerAds;
    public final Lazy nativeAds;

    public SettingsActivity() {
        this(R.layout.activity_settings);
    }

    public SettingsActivity(int layoutRes) {
        this.layoutRes = layoutRes;
        this.preferences = AdsHolder.getInstance();
        // The second argument picks the object the factory builds: the casts in onBeforeInflate
        // show that index 0 yields the banner view and index 1 the native loader, and neither is
        // built until getValue is first called.
        this.bannerAds = LazyKt.lazy(new SettingsAdFactory(this, 0));
        this.nativeAds = LazyKt.lazy(new SettingsAdFactory(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final void onSetupViews() {
        ((SettingsBinding) getBinding()).btnBack.setOnClickListener(new ClickListener(this, 2));
        ((SettingsBinding) getBinding()).switchFlash.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
        ((SettingsBinding) getBinding()).switchSmartMode.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
        ((SettingsBinding) getBinding()).seekBarFrequency.setOnSeekBarChangeListener(new FrequencySeekListener(this));
    }

    @Override
    public final void onBeforeInflate() {
        // The seek bar covers frequencies 1..5, stored progress is frequency - 1
        ((SettingsBinding) getBinding()).seekBarFrequency.setMax(4);
        ((SettingsBinding) getBinding()).seekBarFrequency.setProgress(this.preferences.sharePref.getInt("PREF_FREQUENCY_VALUE", 2) - 1);
        ((SettingsBinding) getBinding()).tvFrequency.setText(this.preferences.sharePref.getInt("PREF_FREQUENCY_VALUE", 2) + " Hz");
        ((SettingsBinding) getBinding()).switchFlash.setChecked(this.preferences.sharePref.getBoolean("PREF_FLASH_STATUS", false));
        // The container is attached before requestAd is called. Keep that order if either line
        // moves.
        BannerAdView bannerAdView = (BannerAdView) this.bannerAds.getValue();
        bannerAdView.attachContainer(((SettingsBinding) getBinding()).frBannerAd);
        ((BannerAdView) this.bannerAds.getValue()).requestAd();
        NativeAdLoader nativeAdLoader = (NativeAdLoader) this.nativeAds.getValue();
        nativeAdLoader.attachContainer(((SettingsBinding) getBinding()).frNativeAd);
        // The shimmer is attached before the request, so it is in place when loading starts.
        nativeAdLoader.attachShimmer(((SettingsBinding) getBinding()).includeNativeAd.shimmerContainerNative);
        nativeAdLoader.emitResult(Failed.instance);
        ((SettingsBinding) getBinding()).tvMarqueeTop.setSelected(true);
        ((SettingsBinding) getBinding()).tvMarqueeMiddle.setSelected(true);
        ((SettingsBinding) getBinding()).tvMarqueeBottom.setSelected(true);
    }

    @Override
    public final void onResume() {
        // The switches are re-read after the base resume so that a value changed while the screen
        // was away is shown. Smart mode is set only here.
        super.onResume();
        ((SettingsBinding) getBinding()).switchFlash.setChecked(this.preferences.sharePref.getBoolean("PREF_FLASH_STATUS", false));
        ((SettingsBinding) getBinding()).switchSmartMode.setChecked(this.preferences.sharePref.getBoolean("PREF_SMART_MODE_CLAPPY", false));
    }
}
