/*
 * Shimmer-only binding whose constructor forwards a ready container and shimmer binding to
 * ShimmerFrameBinding. Binding work is reduced to clearing and reporting dirtyFlags under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import shimmer.ShimmerLayoutBinding;

public final class ShimmerOnlyBinding extends ShimmerFrameBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.icShimmerLoading, 1);
  }

  /**
   * Starts at zero because there is no initializer and the constructor sets nothing, so
   * hasPendingBindings begins false.
   */
  public long dirtyFlags;

  public ShimmerOnlyBinding(View root, FrameLayout container, ShimmerLayoutBinding shimmer) {
    super(root, container, shimmer);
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
