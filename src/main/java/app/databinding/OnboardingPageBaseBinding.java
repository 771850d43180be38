package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DataBindingBase;

/**
 * Base for an onboarding page (fragment_onboarding_content): the picture, the title, the Next and
 * Get started buttons, and the native ad frame with its loading shimmer.
 */
public abstract class OnboardingPageBaseBinding extends DataBindingBase {
  public final TextView btnGetStarted;

  public final TextView btnNext;

  public final ConstraintLayout constraintLayout;

  public final FrameLayout flNativeAds;

  public final NativeAdBinding includeShimmerNative;

  public final AppCompatImageView imageView;

  public final TextView title;

  public OnboardingPageBaseBinding(View view, TextView btnGetStarted, TextView btnNext,
      ConstraintLayout constraintLayout, FrameLayout flNativeAds,
      NativeAdBinding includeShimmerNative, AppCompatImageView imageView, TextView title) {
    super(view, 0, null);
    this.btnGetStarted = btnGetStarted;
    this.btnNext = btnNext;
    this.constraintLayout = constraintLayout;
    this.flNativeAds = flNativeAds;
    this.includeShimmerNative = includeShimmerNative;
    this.imageView = imageView;
    this.title = title;
  }
}
