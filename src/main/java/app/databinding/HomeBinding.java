/*
 * Binds the home layout. mapBindings fills five slots from the root using viewIdMap, and the
 * private constructor passes the banner frame, the navigation recycler and the pager to
 * PagerRecyclerBinding. It then clears the view tags, stores itself on the root under
 * R.id.dataBinding and sets dirtyFlags to 1 before requestRebind. executeBindings only resets the
 * flag to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import binding.DataBindingBase;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

public final class HomeBinding extends PagerRecyclerBinding {
  /**
   * Maps view ids to bindings-array slots. Slots 0 and 1 are not id-mapped; the constructor reads
   * them as root and banner frame.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vp_home, 3);
    viewIdMap.put(R.id.rvNavBar, 4);
  }

  public long dirtyFlags = -1;

  public HomeBinding(View root) {
    this(root, DataBindingBase.mapBindings(root, 5, viewIdMap));
  }

  private HomeBinding(View root, Object[] bindings) {
    // The super parameters run banner frame, recycler, pager, so slot 4 (rvNavBar) comes before
    // slot 3 (vp_home). Swapping the two casts would throw ClassCastException.
    super(root, (FrameLayout) bindings[1], (RecyclerView) bindings[4], (ViewPager2) bindings[3]);
    flBannerAds.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // dirtyFlags is set inside the lock before the rebind request, so hasPendingBindings already
    // reports true when the request is made.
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
