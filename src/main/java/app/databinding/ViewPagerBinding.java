/*
 * Abstract base that keeps a single ViewPager, resolved by the subclass and passed to the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import binding.DataBindingBase;

public abstract class ViewPagerBinding extends DataBindingBase {
  public final ViewPager viewPager;

  public ViewPagerBinding(View view, ViewPager viewPager) {
    super(view, 0, null);
    this.viewPager = viewPager;
  }
}
