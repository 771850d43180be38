package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.DataBindingBase;

/**
 * Base for an image view and a text view. The subclass chooses which slots fill them.
 */
public abstract class ImageTextBinding extends DataBindingBase {
  public final ImageView imageView;

  public final TextView textView;

  public ImageTextBinding(View view, ImageView imageView, TextView textView) {
    super(view, 0, null);
    this.imageView = imageView;
    this.textView = textView;
  }
}
