/*
 * Binds the clap screen's views by id. The static table gives each id a slot, mapBindings fills a
 * 12-slot array from the root, and the constructor casts slots 1 to 10 into their fields. Slot 11
 * is the native-ad shimmer include, which is wrapped in its own binding. The root is tagged with
 * this binding, which lets code look it up from the view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import binding.DataBindingBase;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import loading.IncludedLayoutBinding;

/**
 * Binding of the clap screen (activity_clappy).
 */
public final class ClappyBinding extends DataBindingBase {
  public static final SparseIntArray viewIdMap;
  static {
    // Slots 1 to 11 follow the field order; a view added to the layout needs a new slot here, a
    // matching cast, and a larger array size below.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.btnBack, 1);
    viewIdMap.put(R.id.btnMenuFirst, 2);
    viewIdMap.put(R.id.btnMenuSecond, 3);
    viewIdMap.put(R.id.switchFindMyPhone, 4);
    viewIdMap.put(R.id.tvMarqueeFirst, 5);
    viewIdMap.put(R.id.tvMarqueeSecond, 6);
    viewIdMap.put(R.id.tvMarqueeThird, 7);
    viewIdMap.put(R.id.tvMarqueeFourth, 8);
    viewIdMap.put(R.id.flBannerAds, 9);
    viewIdMap.put(R.id.frNativeAd, 10);
    viewIdMap.put(R.id.includeNativeShimmer, 11);
  }

  public final ImageView btnBack;

  public final ImageView btnMenuFirst;

  public final ImageView btnMenuSecond;

  public final SwitchCompat switchFindMyPhone;

  public final TextView tvMarqueeFirst;

  public final TextView tvMarqueeSecond;

  public final TextView tvMarqueeThird;

  public final TextView tvMarqueeFourth;

  public final FrameLayout flBannerAds;

  public final FrameLayout frNativeAd;

  public final IncludedLayoutBinding includeNativeShimmer;

  public ClappyBinding(View root) {
    super(root, 0, null);
    // 12 is the highest slot (11) plus one, so every mapped view has a place in the array.
    Object[] bindings = DataBindingBase.mapBindings(root, 12, viewIdMap);
    btnBack = (ImageView) bindings[1];
    btnMenuFirst = (ImageView) bindings[2];
    btnMenuSecond = (ImageView) bindings[3];
    switchFindMyPhone = (SwitchCompat) bindings[4];
    tvMarqueeFirst = (TextView) bindings[5];
    tvMarqueeSecond = (TextView) bindings[6];
    tvMarqueeThird = (TextView) bindings[7];
    tvMarqueeFourth = (TextView) bindings[8];
    flBannerAds = (FrameLayout) bindings[9];
    frNativeAd = (FrameLayout) bindings[10];
    // The include's root view is turned into its own binding, so the shimmer's inner views are
    // reached through that object.
    includeNativeShimmer = IncludedLayoutBinding.bindIncludedLayout((View) bindings[11]);
    root.setTag(R.id.dataBinding, this);
  }

  /**
   * The layout has no variables, so there is never anything to bind.
   */
  @Override
  public void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // The layout declares no variables, so there is never a pending rebind.
    return false;
  }
}
