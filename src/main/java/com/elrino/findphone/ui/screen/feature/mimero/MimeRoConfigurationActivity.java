package com.elrino.findphone.ui.screen.feature.mimero;

import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

import com.facebook.appevents.g_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import contracts.OverlayContract;
import contracts.PermissionContract;

import callbacks.IntResultCallback;

import support.ResultHandler;

import app.delay.BaseActivity;

import databinding.ChargerDisconnectBinding;

import feature.PermissionHelper;

import registry.AdsManager;

import storage.AdsHolder;

import ads.nativead.NativeAdLoader;

import ad.state.Failed;

import app.ads.banner.BannerAdView;

import shared.Utils;

import values.LazyValue;

import app.mimero.ChargerAdProvider;
import chargerconfig.MimeRoLoader;
import app.mimero.ChargerPermissionFactory;
import app.mimero.ChargerSwitchListener;

import clicks.ActivityClickListener;

/**
 * Settings screen for the charger-disconnect feature, with two option switches, a banner ad and a
 * native ad.
 */
public final class MimeRoConfigurationActivity extends BaseActivity {
    public static final int STABILITY;
    public final int layoutResId;
    public final AdsHolder appPrefs;
    public final LazyValue featureConfig;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher overlayLauncher;
    public final LazyValue bannerAdController;
    public final LazyValue nativeAdController;

    static {
        STABILITY = 0;
    }

    public MimeRoConfigurationActivity() {
        this.layoutResId = R.layout.activity_charger_disconnect_configuration;
        AdsManager instance = AdsHolder.instance;
        this.appPrefs = AdsManager.getInstance();
        this.featureConfig = g_2.u(ChargerPermissionFactory.INSTANCE);
        // Launchers are registered in the constructor because registerForActivityResult must be
        // called before the activity reaches STARTED.
        ActivityResultLauncher permLauncher = registerForActivityResult(new PermissionContract(0), new ResultHandler(this, 6));
        this.permissionLauncher = permLauncher;
        ActivityResultLauncher overlayLauncherRef = registerForActivityResult(new OverlayContract(), new IntResultCallback(2));
        this.overlayLauncher = overlayLauncherRef;
        // Both ad controllers are lazy. The first getValue() in onBeforeInflate creates each one,
        // and later calls reuse that same instance.
        this.bannerAdController = g_2.u(new ChargerAdProvider(this, 0));
        this.nativeAdController = g_2.u(new ChargerAdProvider(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public final void onSetupViews() {
        ((ChargerDisconnectBinding) getBinding()).btnBack.setOnClickListener(new ActivityClickListener(this, 1));
        ((ChargerDisconnectBinding) getBinding()).switchFirstOption.setOnCheckedChangeListener(new ChargerSwitchListener(this, 0));
        ((ChargerDisconnectBinding) getBinding()).switchSecondOption.setOnCheckedChangeListener(new ChargerSwitchListener(this, 1));
    }

    @Override
    public final void onBeforeInflate() {
        BannerAdView banner = (BannerAdView) this.bannerAdController.getValue();
        FrameLayout frBannerAd = ((ChargerDisconnectBinding) getBinding()).frBannerAd;
        Utils.checkParam(frBannerAd, "frBannerAd");
        banner.attach(frBannerAd);
        ((BannerAdView) this.bannerAdController.getValue()).load();
        NativeAdLoader loader = (NativeAdLoader) this.nativeAdController.getValue();
        FrameLayout frNativeAd = ((ChargerDisconnectBinding) getBinding()).frNativeAd;
        Utils.checkParam(frNativeAd, "frNativeAd");
        loader.attachContainer(frNativeAd);
        ShimmerFrameLayout shimmerBinding = (ShimmerFrameLayout) ((ChargerDisconnectBinding) getBinding()).includeNativeShimmer.shimmerContainerNative;
        Utils.checkParam(shimmerBinding, "shimmerContainerNative");
        loader.attachShimmer(shimmerBinding);
        // The native slot is set to Failed right after its container and shimmer are attached,
        // before the loader coroutine below runs.
        loader.emitResult(Failed.instance);
        // Launched in the lifecycle scope, so the loader is cancelled when the activity is
        // destroyed.
        Utils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new MimeRoLoader(this, null), 3);
        ((ChargerDisconnectBinding) getBinding()).tvMarqueeFirst.setSelected(true);
        ((ChargerDisconnectBinding) getBinding()).tvMarqueeSecond.setSelected(true);
        ((ChargerDisconnectBinding) getBinding()).tvMarqueeThird.setSelected(true);
    }

    /**
     * Builds the helper from ChargerPermissionFactory on the first call and returns the same one
     * afterwards.
     */
    public final PermissionHelper getFeatureConfig() {
        return (PermissionHelper) this.featureConfig.getValue();
    }
}
