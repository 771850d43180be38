package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import binding.DataBindingBase;

/**
 * Base for layouts with a banner frame, a recycler view and a ViewPager2. Subclasses fill them from
 * their bindings array.
 */
public abstract class PagerRecyclerBinding extends DataBindingBase {
  public final FrameLayout flBannerAds;

  public final RecyclerView rvFeatures;

  public final ViewPager2 viewPager;

  public PagerRecyclerBinding(View view, FrameLayout flBannerAds, RecyclerView rvFeatures,
      ViewPager2 viewPager) {
    super(view, 0, null);
    this.flBannerAds = flBannerAds;
    this.rvFeatures = rvFeatures;
    this.viewPager = viewPager;
  }
}
