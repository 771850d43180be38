/*
 * Abstract base for a tool list item. It keeps the title view and the container as final fields,
 * plus a model and a state that are reassigned per item.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.feature.ToolState;
import binding.DataBindingBase;
import com.elrino.findphone.model.ToolModel;

public abstract class ToolItemBinding extends DataBindingBase {
  public final TextView titleView;

  public final RelativeLayout container;

  /**
   * Mutable, unlike the view fields, so one binding can be reused for a different tool; it is null
   * until assigned.
   */
  public ToolModel tool;

  public ToolState toolState;

  public ToolItemBinding(View view, TextView titleView, RelativeLayout container) {
    super(view, 0, null);
    this.titleView = titleView;
    this.container = container;
  }
}
