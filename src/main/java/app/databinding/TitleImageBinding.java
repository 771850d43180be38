/*
 * Binds a header layout with a title and a back image. mapBindings fills three slots via
 * viewIdMap, and the private constructor passes slot 2 as the ImageView and slot 1 as the TextView
 * to ImageTextBinding. It then clears the root layout's tag, stores itself on the root and marks a
 * pending bind for requestRebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DataBindingBase;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

public final class TitleImageBinding extends ImageTextBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.txtTitle, 1);
    viewIdMap.put(R.id.imgBack, 2);
  }

  public long dirtyFlags = -1;

  public TitleImageBinding(View root) {
    this(root, DataBindingBase.mapBindings(root, 3, viewIdMap));
  }

  private TitleImageBinding(View root, Object[] bindings) {
    // Slot 2 (imgBack) comes before slot 1 (txtTitle) because the base constructor takes the image
    // first.
    super(root, (ImageView) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
