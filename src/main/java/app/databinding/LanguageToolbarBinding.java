package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The language screen's toolbar include (layout_language_toolbar): the choose button (imgChoose)
 * and the title.
 */
public final class LanguageToolbarBinding {
  public final LinearLayout root;

  public final AppCompatImageView imgChoose;

  public final AppCompatTextView tvTitle;

  public LanguageToolbarBinding(LinearLayout root, AppCompatImageView imgChoose,
      AppCompatTextView tvTitle) {
    this.root = root;
    this.imgChoose = imgChoose;
    this.tvTitle = tvTitle;
  }
}
