/*
 * Abstract base for a layout made of a container frame, an included loading layout and a recycler
 * view. Subclasses resolve all three and pass them in, and the included binding may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.DataBindingBase;
import loading.IncludedLayoutBinding;

public abstract class ToolbarRecyclerBinding extends DataBindingBase {
  public final FrameLayout container;

  /**
   * Null when the subclass found no include in its slot, so callers must check it before use.
   */
  public final IncludedLayoutBinding includedLayout;

  public final RecyclerView recyclerView;

  public ToolbarRecyclerBinding(View view, FrameLayout container,
      IncludedLayoutBinding includedLayout, RecyclerView recyclerView) {
    super(view, 0, null);
    this.container = container;
    this.includedLayout = includedLayout;
    this.recyclerView = recyclerView;
  }
}
