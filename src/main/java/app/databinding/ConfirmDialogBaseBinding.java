/*
 * Abstract holder for a confirm dialog's four text views (title, content, cancel, accept). A
 * subclass resolves the views and passes them in, and they stay fixed as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.DataBindingBase;

public abstract class ConfirmDialogBaseBinding extends DataBindingBase {
  public static final int NO_FLAGS = 0;

  public final TextView titleView;

  public final TextView contentView;

  public final TextView cancelView;

  public final TextView acceptView;

  /**
   * The parameter order (accept, cancel, content, title) is the reverse of the field order, so
   * subclasses must pass the views in exactly this sequence.
   */
  public ConfirmDialogBaseBinding(View view, TextView acceptView, TextView cancelView,
      TextView contentView, TextView titleView) {
    super(view, 0, null);
    this.titleView = titleView;
    this.contentView = contentView;
    this.cancelView = cancelView;
    this.acceptView = acceptView;
  }
}
