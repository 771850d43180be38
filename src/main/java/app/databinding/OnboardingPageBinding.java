/*
 * Onboarding page binding whose constructor takes views that are already resolved and hands them
 * straight to OnboardingPageBaseBinding. It does not map bindings, tag the root or request a
 * rebind. Its dirty-flag pair follows the same rules as the sibling bindings: executeBindings
 * zeroes the flag and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

public final class OnboardingPageBinding extends OnboardingPageBaseBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.flShimmerNew, 2);
    viewIdMap.put(R.id.imgBackground, 3);
    viewIdMap.put(R.id.tvTitle, 4);
    viewIdMap.put(R.id.rlNavigateController, 5);
    viewIdMap.put(R.id.btnNext, 6);
    viewIdMap.put(R.id.btnGetStarted, 7);
  }

  /**
   * Has no initializer, so it starts at 0 and hasPendingBindings returns false until something
   * sets a flag.
   */
  public long dirtyFlags;

  /**
   * Arguments are forwarded to the superclass in the same order they arrive. The caller must
   * supply the native-ad binding, and it may pass null only if the base accepts it.
   */
  public OnboardingPageBinding(View root, TextView btnGetStarted, TextView btnNext,
      ConstraintLayout clOnboarding, FrameLayout flShimmerNew, NativeAdBinding layoutAdsOnboard,
      AppCompatImageView imgBackground, TextView tvTitle) {
    super(root, btnGetStarted, btnNext, clOnboarding, flShimmerNew, layoutAdsOnboard, imgBackground, tvTitle);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
}
