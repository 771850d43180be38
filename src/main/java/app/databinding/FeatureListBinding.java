/*
 * Binds a list layout. The public constructor maps the root into a five-slot array via viewIdMap,
 * and the private constructor passes the container frame from slot 1, an optional included loading
 * layout from slot 2 and the recycler from slot 4 to ToolbarRecyclerBinding. It then clears the
 * view tags, stores itself on the root and marks a pending bind that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.DataBindingBase;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import loading.IncludedLayoutBinding;

public final class FeatureListBinding extends ToolbarRecyclerBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.flShimmerNew, 2);
    viewIdMap.put(R.id.txtTitle, 3);
    viewIdMap.put(R.id.rv_feature, 4);
  }

  public long dirtyFlags = -1;

  public FeatureListBinding(View root) {
    this(root, DataBindingBase.mapBindings(root, 5, viewIdMap));
  }

  private FeatureListBinding(View root, Object[] bindings) {
    // Slot 2 comes from flShimmerNew. When that include is absent the slot is null, and
    // includedLayout is left null instead of calling bindIncludedLayout on null.
    super(root, (FrameLayout) bindings[1], bindings[2] != null ? IncludedLayoutBinding.bindIncludedLayout((View) bindings[2]) : null, (RecyclerView) bindings[4]);
    container.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stored under a keyed tag, which is separate from the plain tag cleared above, so code
    // holding the root can get the binding back with getTag(R.id.dataBinding).
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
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
