/*
 * Abstract base for the splash screen binding. It keeps a banner frame, an image view and the root
 * ConstraintLayout as final fields that the subclass constructor fills.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DataBindingBase;

public abstract class SplashBaseBinding extends DataBindingBase {
  public final FrameLayout flBannerAds;

  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public SplashBaseBinding(View view, FrameLayout flBannerAds, ImageView imageView,
      ConstraintLayout rootLayout) {
    super(view, 0, null);
    this.flBannerAds = flBannerAds;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }
}
