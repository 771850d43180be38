/*
 * Shows the clap-to-find-phone screen with its switch, menu buttons and ads. All three result
 * launchers are registered in the constructor. Two of them request runtime permissions and one
 * handles the overlay-permission result. onBeforeInflate starts marquee scrolling, launches
 * ServiceStateSyncJob in the lifecycle scope, attaches click and switch listeners, and mounts the
 * banner and native ads. requestMicPermissionAndToggle either shows a permission dialog or syncs
 * the switch with PREF_FIND_MY_PHONE.
 */
package com.elrino.findphone.ui.screen.feature.clap;

import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import dispatch.CancelClickListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import contracts.OverlayContract;

import callbacks.IntResultCallback;

import app.delay.BaseActivity;

import databinding.ClappyBinding;

import permissions.PermissionHelper;

import storage.AdsHolder;

import app.ads.banner.BannerAdView;

import ads.nativead.NativeAdLoader;

import ad.state.Failed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.clap.handlers.AdFactory;
import app.clap.handlers.ServiceStateSyncJob;
import app.clap.handlers.ClappyMenuClickListener;
import app.clap.handlers.ClappyPermissionCallback;
import app.clap.handlers.ClappySwitchListener;
import app.clap.handlers.UnitProvider;

import app.permissions.PermissionDialog;

public final class ClappyActivity extends BaseActivity {
    public static final int REQUEST_CODE;
    public final AdsHolder appPrefs;
    public final PermissionHelper permissionHelper;
    /**
     * Result launchers must be registered before the activity reaches STARTED, which is why they
     * are created in the constructor.
     */
    public final ActivityResultLauncher notificationPermissionLauncher;
    public final ActivityResultLauncher overlayLauncher;
    public final ActivityResultLauncher micPermissionLauncher;
    /**
     * Created on the first getValue call in onBeforeInflate. Later calls return that same
     * instance, so attach and request act on one banner.
     */
    public final Lazy bannerAdController;
    public final Lazy nativeAdController;

    static {
        REQUEST_CODE = 0;
    }

    public ClappyActivity() {
        this.appPrefs = AdsHolder.getInstance();
        this.permissionHelper = new PermissionHelper();
        this.notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ClappyPermissionCallback(this, 0));
        this.overlayLauncher = registerForActivityResult(new OverlayContract(), new IntResultCallback(3));
        this.micPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ClappyPermissionCallback(this, 1));
        this.bannerAdController = LazyKt.lazy(new AdFactory(this, 0));
        this.nativeAdController = LazyKt.lazy(new AdFactory(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_clappy;
    }

    @Override
    public final void onBeforeInflate() {
        ((ClappyBinding) getBinding()).tvMarqueeFirst.setSelected(true);
        ((ClappyBinding) getBinding()).tvMarqueeThird.setSelected(true);
        ((ClappyBinding) getBinding()).tvMarqueeSecond.setSelected(true);
        ((ClappyBinding) getBinding()).tvMarqueeFourth.setSelected(true);
        // Runs in the lifecycle scope, so the job is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceStateSyncJob(this, null));
        ((ClappyBinding) getBinding()).btnBack.setOnClickListener(new ClappyMenuClickListener(this, 0));
        ((ClappyBinding) getBinding()).btnMenuFirst.setOnClickListener(new ClappyMenuClickListener(this, 1));
        ((ClappyBinding) getBinding()).btnMenuSecond.setOnClickListener(new ClappyMenuClickListener(this, 2));
        ((ClappyBinding) getBinding()).switchFindMyPhone.setOnCheckedChangeListener(new ClappySwitchListener(this, 0));
        ((ClappyBinding) getBinding()).btnBack.setOnClickListener(new ClappyMenuClickListener(this, 3));
        BannerAdView banner = (BannerAdView) this.bannerAdController.getValue();
        FrameLayout flBannerAds = ((ClappyBinding) getBinding()).flBannerAds;
        Intrinsics.checkNotNullExpressionValue(flBannerAds, "flBannerAds");
        banner.attachContainer(flBannerAds);
        ((BannerAdView) this.bannerAdController.getValue()).requestAd();
        NativeAdLoader loader = (NativeAdLoader) this.nativeAdController.getValue();
        FrameLayout frNativeAd = ((ClappyBinding) getBinding()).frNativeAd;
        Intrinsics.checkNotNullExpressionValue(frNativeAd, "frNativeAd");
        // Container and shimmer are attached before emitResult, so the state change has views to
        // act on.
        loader.attachContainer(frNativeAd);
        ShimmerFrameLayout shimmerContainerNative = ((ClappyBinding) getBinding()).includeNativeShimmer.shimmerContainerNative;
        Intrinsics.checkNotNullExpressionValue(shimmerContainerNative, "shimmerContainerNative");
        loader.attachShimmer(shimmerContainerNative);
        loader.emitResult(Failed.instance);
    }

    /**
     * Without microphone permission, shows a dialog whose cancel action is UnitProvider and whose
     * confirm action is CancelClickListener, then returns. With permission, it copies
     * PREF_FIND_MY_PHONE into the switch. ClapDetectionService stores false there in onDestroy, so
     * the switch shows off after the service stops.
     */
    public final void requestMicPermissionAndToggle() {
        PermissionHelper ph = this.permissionHelper;
        ph.getClass();
        // Checked on every call, so permission revoked while the screen is open sends the user
        // back to the dialog.
        if (!PermissionHelper.hasRecordAudioPermission(this)) {
            PermissionDialog dialog = new PermissionDialog(this, R.style.ThemeDialog);
            dialog.permissionType = "RECORD_AUDIO_TYPE";
            dialog.onCancel = UnitProvider.INSTANCE;
            dialog.onConfirm = new CancelClickListener(this, 2);
            dialog.show();
            return;
        }
        ((ClappyBinding) getBinding()).switchFindMyPhone.setChecked(this.appPrefs.sharePref.getBoolean("PREF_FIND_MY_PHONE", false));
    }
}
