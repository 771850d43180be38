/*
 * Abstract base for the language screen binding. It keeps the native-ad frame, the recycler view
 * and three nested bindings for included layouts. The concrete subclass builds the nested bindings
 * before calling this constructor, and toolbar, nativeAd and includedLayout can each be null when
 * their include is missing from the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.DataBindingBase;
import loading.IncludedLayoutBinding;

public abstract class LanguageBaseBinding extends DataBindingBase {
  public final FrameLayout flNativeAds;

  public final LanguageToolbarBinding toolbar;

  public final RecyclerView recyclerView;

  public final NativeAdBinding nativeAd;

  public final IncludedLayoutBinding includedLayout;

  public LanguageBaseBinding(View view, FrameLayout flNativeAds, LanguageToolbarBinding toolbar,
      RecyclerView recyclerView, NativeAdBinding nativeAd, IncludedLayoutBinding includedLayout) {
    super(view, 0, null);
    this.flNativeAds = flNativeAds;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.nativeAd = nativeAd;
    this.includedLayout = includedLayout;
  }
}
