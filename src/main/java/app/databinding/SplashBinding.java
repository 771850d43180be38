/*
 * Splash binding built from views the caller has already resolved. The constructor forwards them
 * to SplashBaseBinding without mapping or tagging anything. executeBindings and hasPendingBindings
 * only clear and test dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

public final class SplashBinding extends SplashBaseBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.imvSplash, 3);
    viewIdMap.put(R.id.txtTitle, 4);
    viewIdMap.put(R.id.txtLoadingAds, 5);
  }

  /**
   * Starts at 0 because nothing in this class sets it, so no bind is reported as pending after
   * construction.
   */
  public long dirtyFlags;

  /**
   * The parameters map onto the base fields as container to flBannerAds, imvSplash to imageView
   * and rootView to rootLayout.
   */
  public SplashBinding(View root, FrameLayout container, ImageView imvSplash,
      ConstraintLayout rootView) {
    super(root, container, imvSplash, rootView);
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
