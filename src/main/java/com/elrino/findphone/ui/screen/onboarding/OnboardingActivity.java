/*
 * Runs the onboarding flow as a ViewPager of fragments: pages one and two, an optional fullscreen
 * native ad page, then page three, for three or four pages in all. nextPage moves to the next
 * index. From the last page, it instead stores PREF_ONBOARDING_VIEW_DONE, opens HomeActivity and
 * finishes. The currentPage field drives both nextPage and the onPause check.
 */
package com.elrino.findphone.ui.screen.onboarding;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelLazy;

import app.ads.AppOpenManager;
import app.ads.nativead.NativeAdPreloadManager;

import app.delay.BaseActivity;
import app.delay.InsetsListener;

import com.elrino.findphone.ui.screen.home.HomeActivity;
import ads.nativead.AdLoaderFactory;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import app.databinding.ViewPagerBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import onboarding.TabFragmentAdapter;
import onboarding.NativeAdFactory;
import onboarding.OnboardingBackCallback;
import onboarding.OnboardingPageListener;
import onboarding.TrueStateSupplier;
import onboarding.OnboardingViewModel;
import onboarding.OnboardingFragment;

import onboardingpage.NativeFullscreenFragment;

import storage.AdsHolder;

public final class OnboardingActivity extends BaseActivity<ViewPagerBinding> {
    public static final int ZERO_DEFAULT = 0;
    public TabFragmentAdapter mCustomFragmentPagerAdapter;
    /**
     * Index of the page shown. It starts at 0, and nextPage and onPause read it.
     */
    public int currentPage;
    public final ViewModelLazy viewModel;
    public final Lazy shownPages;
    public final Lazy nativeAdFirst;
    public final Lazy nativeAdSecond;
    public final Lazy nativeAdThird;
    public final Lazy nativeAdFourth;

    public OnboardingActivity() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        this.shownPages = LazyKt.lazy(TrueStateSupplier.INSTANCE);
        // Four native ad objects, each built by NativeAdFactory with its own index, and only when
        // first read.
        this.nativeAdFirst = LazyKt.lazy(new NativeAdFactory(this, 0));
        this.nativeAdSecond = LazyKt.lazy(new NativeAdFactory(this, 1));
        this.nativeAdThird = LazyKt.lazy(new NativeAdFactory(this, 2));
        this.nativeAdFourth = LazyKt.lazy(new NativeAdFactory(this, 3));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_onboarding;
    }

    @Override
    public final void onSetupViews() {
        getOnBackPressedDispatcher().addCallback(new OnboardingBackCallback(this));
    }

    @Override
    public final void onBeforeInflate() {
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(this));
        this.mCustomFragmentPagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        this.mCustomFragmentPagerAdapter.addFragment(OnboardingFragment.createOnboardingPage("PAGE_1"));
        this.mCustomFragmentPagerAdapter.addFragment(OnboardingFragment.createOnboardingPage("PAGE_2"));
        NativeAdPreloadManager adPreloader = NativeAdPreloadManager.getInstance();
        // The fullscreen native page is shown only with a preloaded ad and the remote flag enabled
        boolean showNativeFullscreen = adPreloader.getAd(AdLoaderFactory.createNativeConfig("ca-app-pub-0000000000000000/1111111111",
                "ca-app-pub-0000000000000000/2222222222", "ca-app-pub-0000000000000000/1111111111",
                AdsHolder.getInstance().sharePref.getBoolean("native_ob_full_scr_high", true), AdsHolder.getInstance().sharePref.getBoolean("native_ob_full_scr", true),
                R.layout.layout_onboarding_native_fullscreen)) != null
                && AdsHolder.getInstance().sharePref.getBoolean("native_ob_full_scr", true);
        if (showNativeFullscreen) {
            this.mCustomFragmentPagerAdapter.addFragment(new NativeFullscreenFragment());
        }
        this.mCustomFragmentPagerAdapter.addFragment(OnboardingFragment.createOnboardingPage("PAGE_3"));
        // An offscreen limit equal to the page count keeps every onboarding page in memory,
        // including the ad page.
        getBinding().viewPager.setOffscreenPageLimit(this.mCustomFragmentPagerAdapter.fragments.size());
        // The listener receives the same flag that decided whether the ad page was added.
        getBinding().viewPager.addOnPageChangeListener(new OnboardingPageListener(this, showNativeFullscreen));
        // The adapter is set only after all pages are added, so the pager never sees a partial
        // list.
        getBinding().viewPager.setAdapter(this.mCustomFragmentPagerAdapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Index 2 is the fullscreen ad page when it was added, or PAGE_3 when it was not. Either
        // way, the app-open manager's skipNextResume flag is set.
        if (this.currentPage == 2) {
            AppOpenManager.getInstance().skipNextResume = true;
        }
    }

    public final void nextPage() {
        // With four pages the last index is 3, and with three it is 2. Only on that last page does
        // the flow leave onboarding.
        if (this.currentPage == this.mCustomFragmentPagerAdapter.fragments.size() - 1) {
            // Creates the view model before leaving onboarding
            this.viewModel.getValue();
            // The done flag is written with apply, which commits asynchronously, before
            // HomeActivity starts.
            SharedPreferences.Editor editor = AdsHolder.getInstance().sharePref.edit();
            editor.putBoolean("PREF_ONBOARDING_VIEW_DONE", true);
            editor.apply();
            startActivity(new Intent(this, HomeActivity.class));
            // Finishing removes onboarding from the back stack, so pressing back from Home does
            // not return here.
            finish();
            return;
        }
        // Any other page moves the pager one step forward.
        getBinding().viewPager.setCurrentItem(this.currentPage + 1);
    }
}
