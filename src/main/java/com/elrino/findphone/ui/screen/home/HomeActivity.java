package com.elrino.findphone.ui.screen.home;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.d1_2;
import androidx.viewpager2.widget.ViewPager2;

import adapter.ScreenAdapter;

import app.ads.banner.BannerAdView;

import app.delay.BaseActivity;

import com.elrino.findphone.App;
import com.elrino.findphone.service.charger.ChargerDetectionService;
import com.elrino.findphone.service.detectionclap.ClapDetectionService;
import com.facebook.appevents.g_2;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import databinding.ScreenBinding;

import app.findphone.glue.DispatchLambda;

import app.torch.FeatureType;
import feature.PermissionHelper;

import gf.a_2;

import app.ui.home.BannerAdFactory;
import app.ui.home.HomeActivityHolder;
import homescreen.HomePostSetupTask;
import homescreen.HomeStateCollector;
import homescreen.HomeSuppliers;
import app.ui.home.ObserverWrapper;
import app.ui.home.ScreenPagerAdapter;
import app.ui.home.ScreenViewModel;
import app.ui.home.ViewModelExtrasProvider;

import result.ResultHandlers;

import we.m_2;

/**
 * Home screen with a feature list and a two-page pager. Which banner placement is used depends on
 * the current page.
 */
public final class HomeActivity extends BaseActivity {
    public static final int ZERO_DEFAULT = 0;
    public ScreenPagerAdapter homePagerAdapter;
    public final int layoutRes;
    public final String TAG;
    public final PermissionHelper permissionHelper;
    public final ViewModelLazy viewModel;
    public final ScreenAdapter adapter;
    public final m_2 dependency;
    public final m_2 homeBannerAds;
    public final m_2 secondaryBannerAds;
    public final d.d_2 permissionLauncher;

    public HomeActivity() {
        this(R.layout.activity_home);
    }

    /**
     * The result launcher is registered in the constructor. AndroidX requires registration before
     * the activity is started, so it cannot move into a later callback.
     */
    public HomeActivity(int layoutRes) {
        this.layoutRes = layoutRes;
        this.TAG = "HomeActivity";
        this.permissionHelper = new PermissionHelper();
        this.viewModel = new ViewModelLazy(if_.s_2.a(ScreenViewModel.class), new b.r_2(this, 5), HomeSuppliers.VIEW_MODEL_FACTORY, new ViewModelExtrasProvider(this, 0));
        this.adapter = new ScreenAdapter();
        this.dependency = g_2.u(HomeSuppliers.DEPENDENCY);
        this.homeBannerAds = g_2.u(new BannerAdFactory(this, 1));
        this.secondaryBannerAds = g_2.u(new BannerAdFactory(this, 0));
        this.permissionLauncher = registerForActivityResult(new e.g_2(0), new ResultHandlers(this, 7));
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    /**
     * Starts collecting view-model state, then requests the permission only when it is missing and
     * the helper allows a request.
     */
    @Override
    public final void onPreSetup() {
        ScreenViewModel screenViewModel = (ScreenViewModel) this.viewModel.getValue();
        a_2.T(d1_2.n(screenViewModel), null, 0, new HomeStateCollector(screenViewModel, this, null), 3);
        // Both checks must pass. If the permission is already granted, or a request is not
        // allowed, the launcher is never used.
        if (!PermissionHelper.isPermissionGranted(this) && PermissionHelper.shouldRequestPermission(this)) {
            PermissionHelper.requestPermission(this.permissionLauncher);
        }
    }

    @Override
    public final void onSetupViews() {
        HomeActivityHolder homeActivityHolder = new HomeActivityHolder(this);
        this.adapter.itemClickListener = homeActivityHolder;
    }

    @Override
    public final void onPostSetup() {
        a_2.T(d1_2.m(this), null, 0, new HomePostSetupTask(this, null), 3);
    }

    @Override
    public final void onBeforeInflate() {
        ((ScreenBinding) getBinding()).rvFeatures.setAdapter(this.adapter);
        ((ScreenBinding) getBinding()).rvFeatures.setItemAnimator(null);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        this.homePagerAdapter = new ScreenPagerAdapter(supportFragmentManager, lifecycle);
        ScreenBinding screenBinding = (ScreenBinding) getBinding();
        ViewPager2 viewPager2 = screenBinding.viewPager;
        viewPager2.setAdapter(this.homePagerAdapter);
        // Swiping is disabled, so the page changes only when code sets it.
        viewPager2.setUserInputEnabled(false);
        // Every page stays created because the limit equals the page count. ViewPager2 throws for
        // a limit of 0, so an empty adapter would fail here.
        viewPager2.setOffscreenPageLimit(this.homePagerAdapter.getItemCount());
        App.resumeSignal.d(this, new ObserverWrapper(0, new DispatchLambda(this, 10)));
        // The pager has only just been given its adapter, so it sits on page 0 and the home
        // placement is loaded.
        updateBannerAds();
    }

    /**
     * Stops the feature service named by KEY_FEATURE only when the action is ACTION_STOP_SERVICE.
     * A missing extra is ignored.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String str = this.TAG;
        Log.e(str, "onNewIntent: " + this);
        if ("ACTION_STOP_SERVICE".equals(intent.getAction())) {
            String stringExtra = intent.getStringExtra("KEY_FEATURE");
            if (stringExtra != null) {
                // valueOf throws IllegalArgumentException for any name that is not a FeatureType
                // constant, so the extra must match exactly. Ordinals other than 0 and 1 stop
                // nothing.
                FeatureType featureType = FeatureType.valueOf(stringExtra);
                // First feature is clap detection, second is charger detection
                switch (featureType.ordinal()) {
                    case 0:
                        stopService(new Intent(this, (Class<?>) ClapDetectionService.class));
                        break;
                    case 1:
                        stopService(new Intent(this, (Class<?>) ChargerDetectionService.class));
                        break;
                }
            }
        }
    }

    public final void updateBannerAds() {
        // Each of the two pages uses its own banner placement
        int currentItem = ((ScreenBinding) getBinding()).viewPager.getCurrentItem();
        if (currentItem == 0) {
            ((BannerAdView) this.homeBannerAds.getValue()).attachContainer(((ScreenBinding) getBinding()).flBannerAds);
            ((BannerAdView) this.homeBannerAds.getValue()).loadBanner();
        } else {
            // Any index other than 0 or 1 leaves the banner container untouched.
            if (currentItem != 1) {
                return;
            }
            ((BannerAdView) this.secondaryBannerAds.getValue()).attachContainer(((ScreenBinding) getBinding()).flBannerAds);
            ((BannerAdView) this.secondaryBannerAds.getValue()).loadBanner();
        }
    }
}
