/*
 * Shows the charger-disconnect alert settings screen with two option switches, a back button and
 * ads. The constructor registers the permission and overlay launchers and sets up lazy factories
 * for the permission helper and both ad controllers. onSetupViews attaches the back listener and
 * the listeners for both switches. onBeforeInflate mounts and requests the ads, launches
 * ChargerStateSyncTask in the lifecycle scope and starts the marquee labels.
 */
package com.elrino.findphone.ui.screen.feature.mimero;

import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import contracts.OverlayContract;

import callbacks.IntResultCallback;

import app.delay.BaseActivity;

import databinding.ChargerDisconnectBinding;

import permissions.PermissionHelper;

import storage.AdsHolder;

import ads.nativead.NativeAdLoader;

import ad.state.Failed;

import app.ads.banner.BannerAdView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.mimero.ChargerAdProvider;
import app.mimero.ChargerStateSyncTask;
import app.mimero.ChargerPermissionFactory;
import app.mimero.ChargerSwitchListener;

import click.ClickListener;

public final class MimeRoConfigurationActivity extends BaseActivity {
    public static final int REQUEST_CODE;
    public final int layoutResId;
    public final AdsHolder appPrefs;
    /**
     * Built by ChargerPermissionFactory on the first getPermissionHelper call and reused
     * afterward.
     */
    public final Lazy permissionHelper;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher overlayLauncher;
    public final Lazy bannerAdController;
    public final Lazy nativeAdController;

    static {
        REQUEST_CODE = 0;
    }

    public MimeRoConfigurationActivity() {
        this.layoutResId = R.layout.activity_charger_disconnect_configuration;
        this.appPrefs = AdsHolder.getInstance();
        this.permissionHelper = LazyKt.lazy(ChargerPermissionFactory.INSTANCE);
        // Registered during construction because result launchers must exist before the activity
        // starts.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new IntResultCallback(this, 6));
        this.overlayLauncher = registerForActivityResult(new OverlayContract(), new IntResultCallback(2));
        // Banner and native controllers are created lazily on first use in onBeforeInflate. Each
        // getValue after that returns the same controller.
        this.bannerAdController = LazyKt.lazy(new ChargerAdProvider(this, 0));
        this.nativeAdController = LazyKt.lazy(new ChargerAdProvider(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public final void onSetupViews() {
        ((ChargerDisconnectBinding) getBinding()).btnBack.setOnClickListener(new ClickListener(this, 1));
        ((ChargerDisconnectBinding) getBinding()).switchFirstOption.setOnCheckedChangeListener(new ChargerSwitchListener(this, 0));
        ((ChargerDisconnectBinding) getBinding()).switchSecondOption.setOnCheckedChangeListener(new ChargerSwitchListener(this, 1));
    }

    @Override
    public final void onBeforeInflate() {
        BannerAdView banner = (BannerAdView) this.bannerAdController.getValue();
        FrameLayout frBannerAd = ((ChargerDisconnectBinding) getBinding()).frBannerAd;
        Intrinsics.checkNotNullExpressionValue(frBannerAd, "frBannerAd");
        // The container is attached before requestAd, so the loaded banner has a view to render
        // into.
        banner.attachContainer(frBannerAd);
        ((BannerAdView) this.bannerAdController.getValue()).requestAd();
        NativeAdLoader loader = (NativeAdLoader) this.nativeAdController.getValue();
        FrameLayout frNativeAd = ((ChargerDisconnectBinding) getBinding()).frNativeAd;
        Intrinsics.checkNotNullExpressionValue(frNativeAd, "frNativeAd");
        loader.attachContainer(frNativeAd);
        ShimmerFrameLayout shimmerContainerNative = ((ChargerDisconnectBinding) getBinding()).includeNativeShimmer.shimmerContainerNative;
        Intrinsics.checkNotNullExpressionValue(shimmerContainerNative, "shimmerContainerNative");
        loader.attachShimmer(shimmerContainerNative);
        // Runs after the native container and shimmer are attached, so the state change has views
        // to update.
        loader.emitResult(Failed.instance);
        // The lifecycle scope cancels this task when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChargerStateSyncTask(this, null));
        ((ChargerDisconnectBinding) getBinding()).tvMarqueeFirst.setSelected(true);
        ((ChargerDisconnectBinding) getBinding()).tvMarqueeSecond.setSelected(true);
        ((ChargerDisconnectBinding) getBinding()).tvMarqueeThird.setSelected(true);
    }

    /**
     * Casts the lazily created helper. The first call creates it through ChargerPermissionFactory.
     */
    public final PermissionHelper getPermissionHelper() {
        return (PermissionHelper) this.permissionHelper.getValue();
    }
}
