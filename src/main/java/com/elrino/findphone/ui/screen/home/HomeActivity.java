/*
 * Runs the home screen: a feature list, a ViewPager2 of fragment pages, a banner slot and handling
 * of stop requests for the detection services. During setup it starts collecting the screen view
 * model's state in the view model's coroutine scope, and it asks for the notification permission
 * when that permission is missing and not blocked. Intents carrying ACTION_STOP_SERVICE go through
 * handleStopIntent whether they create the activity or arrive through onNewIntent; it stops the
 * clap or charger detection service named in KEY_FEATURE. updateBannerAds attaches and requests
 * the banner that belongs to the current page.
 */
package com.elrino.findphone.ui.screen.home;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.ItemAdapter;

import app.ads.banner.BannerAdView;

import app.delay.BaseActivity;

import com.elrino.findphone.App;
import com.elrino.findphone.service.charger.ChargerDetectionService;
import com.elrino.findphone.service.detectionclap.ClapDetectionService;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import app.databinding.PagerRecyclerBinding;

import app.findphone.glue.DispatchLambda;

import app.torch.FeatureType;
import permissions.PermissionHelper;

import app.ui.home.BannerAdFactory;
import app.ui.home.HomeActivityHolder;
import homescreen.HomePostSetupTask;
import homescreen.HomeStateCollector;
import app.ui.home.ObserverWrapper;
import app.ui.home.ScreenPagerAdapter;
import app.ui.home.ScreenViewModel;
import app.ui.home.SharedProvider;
import app.ui.home.ViewModelExtrasProvider;

import callbacks.IntResultCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeActivity extends BaseActivity<PagerRecyclerBinding> {
    public static final int ZERO_DEFAULT = 0;
    public ScreenPagerAdapter homePagerAdapter;
    public final int layoutRes;
    public final String TAG;
    public final PermissionHelper permissionHelper;
    public final ViewModelLazy viewModel;
    public final ItemAdapter adapter;
    public final Lazy adsHolder;
    public final Lazy homeBannerAds;
    public final Lazy secondaryBannerAds;
    public final ActivityResultLauncher permissionLauncher;

    public HomeActivity() {
        this(R.layout.activity_home);
    }

    public HomeActivity(int layoutRes) {
        this.layoutRes = layoutRes;
        this.TAG = "HomeActivity";
        this.permissionHelper = new PermissionHelper();
        // The view model is built on the first getValue and lives in this activity's
        // ViewModelStore, so it survives configuration changes. Its factory and creation extras
        // come from SharedProvider and ViewModelExtrasProvider.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScreenViewModel.class), this::getViewModelStore, SharedProvider.FACTORY_PROVIDER, new ViewModelExtrasProvider(this, 0));
        this.adapter = new ItemAdapter();
        this.adsHolder = LazyKt.lazy(SharedProvider.MANAGER_PROVIDER);
        this.homeBannerAds = LazyKt.lazy(new BannerAdFactory(this, 1));
        this.secondaryBannerAds = LazyKt.lazy(new BannerAdFactory(this, 0));
        // Registered in the constructor because AndroidX only allows registerForActivityResult
        // before the activity is started. The grant result goes to the IntResultCallback.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new IntResultCallback(this, 7));
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final void onPreSetup() {
        ScreenViewModel screenViewModel = (ScreenViewModel) this.viewModel.getValue();
        // The collector runs in viewModelScope, which is cancelled when the view model is cleared,
        // not when this activity instance is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(screenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeStateCollector(screenViewModel, this));
        // The request is skipped when the permission is already granted, and also when the helper
        // reports it blocked.
        if (!PermissionHelper.hasNotificationPermission(this) && !PermissionHelper.isPermissionBlocked(this)) {
            PermissionHelper.requestNotificationPermission(this.permissionLauncher);
        }
    }

    @Override
    public final void onSetupViews() {
        this.adapter.itemClickListener = new HomeActivityHolder(this);
    }

    @Override
    public final void onPostSetup() {
        // A tap on the notification while Home is closed creates Home with the stop intent.
        handleStopIntent(getIntent());
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomePostSetupTask(this));
    }

    @Override
    public final void onBeforeInflate() {
        getBinding().rvFeatures.setAdapter(this.adapter);
        // With no item animator, item updates redraw in place without change animations.
        getBinding().rvFeatures.setItemAnimator(null);
        this.homePagerAdapter = new ScreenPagerAdapter(getSupportFragmentManager(), getLifecycle());
        ViewPager2 viewPager2 = getBinding().viewPager;
        viewPager2.setAdapter(this.homePagerAdapter);
        // Swiping is off, so pages change only when code sets the current item.
        viewPager2.setUserInputEnabled(false);
        // An offscreen limit equal to the page count keeps every page alive once it has been
        // created.
        viewPager2.setOffscreenPageLimit(this.homePagerAdapter.getItemCount());
        // The splash's ad-flow signal: once its full-screen ad is over, the permission is asked
        // for again if it is still missing.
        App.adFlowDone.observe(this, new ObserverWrapper(0, new DispatchLambda(this, 10)));
        // A fresh ViewPager2 starts at item 0, so this first call attaches the home banner.
        updateBannerAds();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(this.TAG, "onNewIntent: " + this);
        handleStopIntent(intent);
    }

    public final void handleStopIntent(Intent intent) {
        // Calling equals on the literal means an intent with no action just fails the test instead
        // of throwing.
        if ("ACTION_STOP_SERVICE".equals(intent.getAction())) {
            String featureName = intent.getStringExtra("KEY_FEATURE");
            if (featureName != null) {
                // valueOf throws IllegalArgumentException if the extra is not the exact name of a
                // FeatureType constant.
                FeatureType featureType = FeatureType.valueOf(featureName);
                // First feature is clap detection, second is charger detection
                switch (featureType.ordinal()) {
                    case 0:
                        stopService(new Intent(this, ClapDetectionService.class));
                        break;
                    case 1:
                        stopService(new Intent(this, ChargerDetectionService.class));
                        break;
                }
            }
        }
    }

    public final void updateBannerAds() {
        // Each of the two pages uses its own banner placement
        int currentItem = getBinding().viewPager.getCurrentItem();
        // Item 0 uses homeBannerAds, built by factory index 1, and item 1 uses secondaryBannerAds,
        // built by index 0. Any other item leaves the slot untouched.
        if (currentItem == 0) {
            ((BannerAdView) this.homeBannerAds.getValue()).attachContainer(getBinding().flBannerAds);
            ((BannerAdView) this.homeBannerAds.getValue()).requestAd();
        } else {
            if (currentItem != 1) {
                return;
            }
            ((BannerAdView) this.secondaryBannerAds.getValue()).attachContainer(getBinding().flBannerAds);
            ((BannerAdView) this.secondaryBannerAds.getValue()).requestAd();
        }
    }
}
