package loading;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmer shown while a native ad loads (layout_shimmer_native); its root is the shimmer.
 */
public final class IncludedLayoutBinding {
  public final ShimmerFrameLayout shimmerContainerNative;

  public IncludedLayoutBinding(ShimmerFrameLayout shimmerContainerNative) {
    this.shimmerContainerNative = shimmerContainerNative;
  }

  public static IncludedLayoutBinding bindIncludedLayout(View rootView) {
    return new IncludedLayoutBinding((ShimmerFrameLayout) rootView);
  }
}
