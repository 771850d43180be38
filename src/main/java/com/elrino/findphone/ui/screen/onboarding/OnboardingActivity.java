package com.elrino.findphone.ui.screen.onboarding;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.ViewModelLazy;

import app.ads.AppOpenManager;

import dispatch.h0_2;
import dispatch.r_2;

import app.delay.BaseActivity;
import app.delay.InsetsListener;

import com.elrino.findphone.ui.screen.home.HomeActivity;
import com.facebook.appevents.g_2;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import companion.AdsHolderCompanion;

import app.databinding.ViewPagerBinding;

import app.ui.home.ViewModelExtrasProvider;

import onboarding.CustomFragmentPagerAdapter;
import onboarding.NativeAdFactory;
import onboarding.OnboardingPageListener;
import onboarding.OnboardingSuppliers;
import onboarding.OnboardingViewModel;

import onboardingpage.NativeFullscreenFragment;

import preload.AdPreloader;

import we.m_2;

/**
 * Onboarding pager. Finishing it records completion in preferences and opens the home screen.
 */
public final class OnboardingActivity extends BaseActivity {
    public static final int ZERO_DEFAULT = 0;
    public CustomFragmentPagerAdapter mCustomFragmentPagerAdapter;
    public int currentPage;
    public final ViewModelLazy viewModel;
    public final m_2 sharedDependency;
    public final m_2 nativeAdFirst;
    public final m_2 nativeAdSecond;
    public final m_2 nativeAdThird;
    public final m_2 nativeAdFourth;

    public OnboardingActivity() {
        r_2 factoryProducer = new r_2(this, 8);
        this.viewModel = new ViewModelLazy(if_.s_2.a(OnboardingViewModel.class), new r_2(this, 9), factoryProducer, new ViewModelExtrasProvider(this, 2));
        this.sharedDependency = g_2.u(OnboardingSuppliers.SHARED);
        this.nativeAdFirst = g_2.u(new NativeAdFactory(this, 0));
        this.nativeAdSecond = g_2.u(new NativeAdFactory(this, 1));
        this.nativeAdThird = g_2.u(new NativeAdFactory(this, 2));
        this.nativeAdFourth = g_2.u(new NativeAdFactory(this, 3));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_onboarding;
    }

    @Override
    public final void onSetupViews() {
        h0_2 onBackPressedDispatcher = getOnBackPressedDispatcher();
        u0_2 callback = new u0_2(this);
        onBackPressedDispatcher.a(callback);
    }

    @Override
    public final void onBeforeInflate() {
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(this));
        // Page order is PAGE_1, PAGE_2, the optional fullscreen native page, then PAGE_3. The
        // pager therefore holds 3 or 4 pages, and the last index is 2 or 3.
        CustomFragmentPagerAdapter pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        this.mCustomFragmentPagerAdapter = pagerAdapter;
        pagerAdapter.addFragment(AdsHolderCompanion.createOnboardingPage("PAGE_1"));
        this.mCustomFragmentPagerAdapter.addFragment(AdsHolderCompanion.createOnboardingPage("PAGE_2"));
        AdPreloader adPreloader = AdPreloader.Companion.getInstance();
        SharedPreferences sharedPreferences = AdsHolderCompanion.getInstance().sharedPreferences;
        // The fullscreen native page is shown only with a preloaded ad and the remote flag enabled
        boolean showNativeFullscreen = adPreloader.getAd(g_2.k("ca-app-pub-0000000000000000/1111111111",
                "ca-app-pub-0000000000000000/2222222222", "ca-app-pub-0000000000000000/1111111111",
                sharedPreferences.getBoolean("native_ob_full_scr_high", true), AdsHolderCompanion.getInstance().sharedPreferences.getBoolean("native_ob_full_scr", true),
                R.layout.layout_onboarding_native_fullscreen)) != null
                && AdsHolderCompanion.getInstance().sharedPreferences.getBoolean("native_ob_full_scr", true);
        if (showNativeFullscreen) {
            this.mCustomFragmentPagerAdapter.addFragment(new NativeFullscreenFragment());
        }
        this.mCustomFragmentPagerAdapter.addFragment(AdsHolderCompanion.createOnboardingPage("PAGE_3"));
        ViewPagerBinding viewPagerBinding = (ViewPagerBinding) getBinding();
        // All pages stay in memory. The listener gets the same flag so its page indices match
        // whether the ad page exists.
        viewPagerBinding.viewPager.setOffscreenPageLimit(this.mCustomFragmentPagerAdapter.fragments.size());
        ((ViewPagerBinding) getBinding()).viewPager.addOnPageChangeListener(new OnboardingPageListener(this, showNativeFullscreen));
        ViewPagerBinding viewPagerBinding2 = (ViewPagerBinding) getBinding();
        // The adapter is set last, after every page has been added.
        viewPagerBinding2.viewPager.setAdapter(this.mCustomFragmentPagerAdapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Index 2 is the fullscreen native page when it is present, otherwise PAGE_3. The resume
        // ad flag is never set back to false in this class.
        if (this.currentPage == 2) {
            AppOpenManager.getInstance().disableResumeAd = true;
        }
    }

    /**
     * On the last page, marks onboarding done and leaves. Otherwise it moves one page forward.
     * With 4 pages, index 3 is last and index 1 moves to 2.
     */
    public final void goToNextPageOrHome() {
        int i = this.currentPage;
        if (i == this.mCustomFragmentPagerAdapter.fragments.size() - 1) {
            // Creates the view model before leaving onboarding
            this.viewModel.getValue();
            SharedPreferences sharedPreferences = AdsHolderCompanion.getInstance().sharedPreferences;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // apply updates the in-memory value at once and writes to disk asynchronously, so the
            // flag is readable before HomeActivity starts.
            editor.putBoolean("PREF_ONBOARDING_VIEW_DONE", true);
            editor.apply();
            startActivity(new Intent(this, (Class<?>) HomeActivity.class));
            // Finishing removes onboarding from the back stack, so back from home does not return
            // here.
            finish();
            return;
        }
        ((ViewPagerBinding) getBinding()).viewPager.setCurrentItem(this.currentPage + 1);
    }
}
