package com.elrino.findphone.ui.screen.feature.clap;

import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

import dispatch.CancelClickListener;

import com.facebook.appevents.g_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import contracts.OverlayContract;
import contracts.PermissionContract;

import callbacks.IntResultCallback;

import app.delay.BaseActivity;

import databinding.ClappyBinding;

import feature.PermissionHelper;

import registry.AdsManager;

import storage.AdsHolder;

import app.ads.banner.BannerAdView;

import ads.nativead.NativeAdLoader;

import ad.state.Failed;

import shared.Utils;

import values.LazyValue;

import app.clap.handlers.AdFactory;
import clappy.ClappyLoadCoroutine;
import app.clap.handlers.ClappyMenuClickListener;
import app.clap.handlers.ClappyPermissionCallback;
import app.clap.handlers.ClappySwitchListener;
import app.clap.handlers.UnitProvider;

import app.permissions.PermissionDialog;

/**
 * Clap-to-find screen with a switch that reflects whether detection is on, permission prompts, and
 * banner and native ads.
 */
public final class ClappyActivity extends BaseActivity {
    public static final int STABILITY;
    public final AdsHolder appPrefs;
    public final PermissionHelper permissionHelper;
    public final ActivityResultLauncher micPermissionLauncher;
    public final ActivityResultLauncher overlayLauncher;
    public final ActivityResultLauncher settingsLauncher;
    public final LazyValue bannerAdController;
    public final LazyValue nativeAdController;

    static {
        STABILITY = 0;
    }

    public ClappyActivity() {
        AdsManager instance = AdsHolder.instance;
        this.appPrefs = AdsManager.getInstance();
        this.permissionHelper = new PermissionHelper();
        // Both launchers use the same permission contract. Results are told apart only by their
        // separate callbacks, 0 and 1.
        ActivityResultLauncher micLauncher = registerForActivityResult(new PermissionContract(0), new ClappyPermissionCallback(this, 0));
        this.micPermissionLauncher = micLauncher;
        ActivityResultLauncher overlayLauncherRef = registerForActivityResult(new OverlayContract(), new IntResultCallback(3));
        this.overlayLauncher = overlayLauncherRef;
        ActivityResultLauncher settingsLauncherRef = registerForActivityResult(new PermissionContract(0), new ClappyPermissionCallback(this, 1));
        this.settingsLauncher = settingsLauncherRef;
        this.bannerAdController = g_2.u(new AdFactory(this, 0));
        this.nativeAdController = g_2.u(new AdFactory(this, 1));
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
        // Launched in the lifecycle scope, so the load is cancelled when the activity is
        // destroyed.
        Utils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ClappyLoadCoroutine(this, null), 3);
        ((ClappyBinding) getBinding()).btnBack.setOnClickListener(new ClappyMenuClickListener(this, 0));
        ((ClappyBinding) getBinding()).btnMenuFirst.setOnClickListener(new ClappyMenuClickListener(this, 1));
        ((ClappyBinding) getBinding()).btnMenuSecond.setOnClickListener(new ClappyMenuClickListener(this, 2));
        ((ClappyBinding) getBinding()).switchFindMyPhone.setOnCheckedChangeListener(new ClappySwitchListener(this, 0));
        ((ClappyBinding) getBinding()).btnBack.setOnClickListener(new ClappyMenuClickListener(this, 3));
        // The ad controllers are lazy, so these calls create them and every later getValue()
        // returns the same object.
        BannerAdView banner = (BannerAdView) this.bannerAdController.getValue();
        FrameLayout flBannerAds = ((ClappyBinding) getBinding()).flBannerAds;
        Utils.checkParam(flBannerAds, "flBannerAds");
        banner.attach(flBannerAds);
        ((BannerAdView) this.bannerAdController.getValue()).load();
        NativeAdLoader loader = (NativeAdLoader) this.nativeAdController.getValue();
        FrameLayout frNativeAd = ((ClappyBinding) getBinding()).frNativeAd;
        Utils.checkParam(frNativeAd, "frNativeAd");
        loader.attachContainer(frNativeAd);
        ShimmerFrameLayout shimmerBinding = ((ClappyBinding) getBinding()).includeNativeShimmer.shimmerContainerNative;
        Utils.checkParam(shimmerBinding, "shimmerContainerNative");
        loader.attachShimmer(shimmerBinding);
        // The native slot is set to Failed right after its container and shimmer are attached.
        loader.emitResult(Failed.instance);
    }

    /**
     * Without microphone permission this shows only the explanation dialog and leaves the switch
     * unchanged. With permission, the switch is synced to PREF_FIND_MY_PHONE, which
     * ClapDetectionService resets to false when it is destroyed.
     */
    public final void requestMicPermissionAndToggle() {
        PermissionHelper ph = this.permissionHelper;
        ph.getClass();
        if (!PermissionHelper.isGranted(this)) {
            PermissionDialog dialog = new PermissionDialog(this, R.style.ThemeDialog);
            dialog.permissionType = "RECORD_AUDIO_TYPE";
            dialog.onConfirm = UnitProvider.INSTANCE;
            dialog.onCancel = new CancelClickListener(this, 2);
            dialog.show();
            return;
        }
        ((ClappyBinding) getBinding()).switchFindMyPhone.setChecked(this.appPrefs.prefs.getBoolean("PREF_FIND_MY_PHONE", false));
    }
}
