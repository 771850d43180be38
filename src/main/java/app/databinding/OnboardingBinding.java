/*
 * Binds the onboarding layout. mapBindings fills two slots via viewIdMap, and the private
 * constructor passes the pager to ViewPagerBinding. It then clears the root layout's tag, stores
 * itself on the root and sets a pending flag before requestRebind, which executeBindings later
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import binding.DataBindingBase;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

public final class OnboardingBinding extends ViewPagerBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vpSlideOnBoarding, 1);
  }

  public long dirtyFlags = -1;

  public OnboardingBinding(View root) {
    // Two slots: slot 0 is the ConstraintLayout root, and slot 1 is the pager mapped from
    // vpSlideOnBoarding.
    this(root, DataBindingBase.mapBindings(root, 2, viewIdMap));
  }

  private OnboardingBinding(View root, Object[] bindings) {
    super(root, (ViewPager) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Overwrites the initializer's -1 with 1 so that a pending bind is visible to
      // hasPendingBindings.
      dirtyFlags = 1L;
    }
    requestRebind();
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
