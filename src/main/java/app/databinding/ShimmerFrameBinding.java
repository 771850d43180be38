/*
 * Abstract base that keeps a FrameLayout container and a nested shimmer layout binding. Subclasses
 * supply both, already resolved, to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.DataBindingBase;
import shimmer.ShimmerLayoutBinding;

public abstract class ShimmerFrameBinding extends DataBindingBase {
  public final FrameLayout container;

  public final ShimmerLayoutBinding shimmer;

  public ShimmerFrameBinding(View view, FrameLayout container, ShimmerLayoutBinding shimmer) {
    super(view, 0, null);
    this.container = container;
    this.shimmer = shimmer;
  }
}
