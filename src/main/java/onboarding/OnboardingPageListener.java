package onboarding;

import androidx.viewpager.widget.ViewPager;

import ads.nativead.NativeAdLoader;

import com.elrino.findphone.ui.screen.onboarding.OnboardingActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import ad.state.Failed;

/**
 * Stores the selected page. Its first visit records true in the shownPages map; any later visit
 * emits Failed on the loader mapped to that page.
 */
public final class OnboardingPageListener implements ViewPager.OnPageChangeListener {
    public final boolean showNativeFullscreen;
    public final OnboardingActivity activity;

    public OnboardingPageListener(final OnboardingActivity activity, final boolean showNativeFullscreen) {
        this.activity = activity;
        this.showNativeFullscreen = showNativeFullscreen;
    }

    public final void onPageScrollStateChanged(final int state) {
    }

    public final void onPageScrolled(final int position, final float offset, final int offsetPixels) {
    }

    public final void onPageSelected(final int position) {
        OnboardingActivity activity = this.activity;
        activity.currentPage = position;
        Lazy shownPages = activity.shownPages;
        Object shown = ((HashMap) shownPages.getValue()).get(activity.currentPage);
        Boolean value = Boolean.TRUE;
        if (Intrinsics.areEqual(shown, value)) {
            // page was seen before: mark its ad as failed
            NativeAdLoader loader = null;
            // Page 0 maps to nativeAdSecond, 1 to nativeAdThird and 3 to nativeAdFourth. Page 2
            // maps to nativeAdFirst when showNativeFullscreen is set, otherwise nativeAdFourth. Any
            // other page leaves loader null, so nothing is emitted.
            switch(activity.currentPage) {
                case 0:
                    loader = (NativeAdLoader) activity.nativeAdSecond.getValue();
                    break;
                case 1:
                    loader = (NativeAdLoader) activity.nativeAdThird.getValue();
                    break;
                case 2:
                    if (this.showNativeFullscreen) {
                        loader = (NativeAdLoader) activity.nativeAdFirst.getValue();
                    } else {
                        loader = (NativeAdLoader) activity.nativeAdFourth.getValue();
                    }
                    break;
                case 3:
                    loader = (NativeAdLoader) activity.nativeAdFourth.getValue();
                    break;
            }

            if (loader != null) {
                loader.emitResult(Failed.instance);
            }
        } else {
            ((HashMap) shownPages.getValue()).put(activity.currentPage, value);
        }
    }
}
