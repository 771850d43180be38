/*
 * Binds one feature row. The id table fills a 4-slot array: slot 0 is the row container and slots
 * 1 to 3 hold the icon, title and "soon" label. The title and container go to the parent class.
 * Setting either variable marks a dirty bit and requests a rebind, and executeBindings then clears
 * the bits and pushes the tool and its handler into the views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.ToolItemBinding;
import app.feature.ToolState;
import binding.DataBindingBase;
import com.elrino.findphone.model.ToolModel;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

/**
 * Binding of a feature row (item_feature). Variable 1 is the row's tool, variable 2 the click
 * handler; the row shows the tool's icon and name, marks a tool still to come, and hands a tap to
 * the handler.
 */
public final class FeatureBinding extends ToolItemBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.imgIcon, 1);
    viewIdMap.put(R.id.txtTitle, 2);
    viewIdMap.put(R.id.txtSoon, 3);
  }

  public final ImageView imgIcon;

  public final TextView txtSoon;

  /**
   * Starts with every bit set until invalidateAll sets 3. Bit 1 is the tool and bit 2 the handler;
   * setVariable ORs in the variable id itself, which works because ids 1 and 2 are those bit
   * values.
   */
  public long dirtyFlags = -1;

  public FeatureBinding(View root) {
    this(root, DataBindingBase.mapBindings(root, 4, viewIdMap));
  }

  private FeatureBinding(View root, Object[] bindings) {
    // Slot 0 holds the row's root layout; it becomes the container that takes the click listener.
    super(root, (TextView) bindings[2], (RelativeLayout) bindings[0]);
    imgIcon = (ImageView) bindings[1];
    txtSoon = (TextView) bindings[3];
    // Clears the container's tag before the binding is tagged on the root.
    container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    if (variableId == 1) {
      tool = (ToolModel) value;
    } else if (variableId == 2) {
      toolState = (ToolState) value;
    } else {
      return false;
    }
    synchronized (this) {
      // For example, setting variable 2 when the flags are 0 makes them 2, so hasPendingBindings
      // turns true.
      dirtyFlags |= variableId;
    }
    requestRebind();
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 3 marks both the tool bit and the handler bit as dirty.
      dirtyFlags = 3L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    ToolModel tool = this.tool;
    ToolState toolState = this.toolState;
    // With a null tool the icon, title and label keep whatever they showed before.
    if (tool != null) {
      imgIcon.setImageResource(tool.getIcon());
      titleView.setText(tool.getName());
      txtSoon.setVisibility(tool.isSoon() ? View.VISIBLE : View.GONE);
    }
    // The listener is rebuilt on each binding from the local copies; if either value is missing,
    // the click listener is cleared.
    container.setOnClickListener(toolState == null || tool == null ? null : view -> toolState.onClick(tool));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any dirty bit remains, that is, until executeBindings clears the flags.
      return dirtyFlags != 0L;
    }
  }
}
