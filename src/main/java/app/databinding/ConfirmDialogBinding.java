/*
 * Builds the confirm dialog binding in two steps. The public constructor has
 * DataBindingBase.mapBindings collect views from the root into a five-slot array keyed by
 * viewIdMap. The private constructor then casts those slots into the base fields, registers itself
 * on the root and requests a rebind. dirtyFlags tracks pending work: executeBindings clears it and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import binding.DataBindingBase;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

public final class ConfirmDialogBinding extends ConfirmDialogBaseBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.txtTitle, 1);
    viewIdMap.put(R.id.txtContent, 2);
    viewIdMap.put(R.id.txtCancel, 3);
    viewIdMap.put(R.id.txtAccept, 4);
  }

  public long dirtyFlags = -1;

  public ConfirmDialogBinding(View root) {
    this(root, DataBindingBase.mapBindings(root, 5, viewIdMap));
  }

  private ConfirmDialogBinding(View root, Object[] bindings) {
    // Slot 4 (txtAccept) goes first and slot 1 (txtTitle) last, which matches the base
    // constructor's reversed parameter order.
    super(root, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    ((CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Replaces the initializer's -1 with a nonzero flag, so hasPendingBindings returns true
      // until executeBindings runs.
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
