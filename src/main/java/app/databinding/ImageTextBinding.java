/*
 * Abstract base that keeps an ImageView and a TextView for a header layout. Subclasses resolve
 * both views and pass them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.DataBindingBase;

public abstract class ImageTextBinding extends DataBindingBase {
  public final ImageView btnBack;

  public final TextView tvTitle;

  public ImageTextBinding(View view, ImageView btnBack, TextView tvTitle) {
    super(view, 0, null);
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }
}
