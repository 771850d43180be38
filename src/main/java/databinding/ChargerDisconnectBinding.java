/*
 * Binds the views of the charger-unplug layout by id. The static table maps each view id to a slot
 * index, mapBindings fills a 10-slot array from the root, and the constructor casts each slot into
 * its field. The native-ad shimmer is an included layout, so its view is wrapped in its own
 * binding. The root is tagged with this binding, which lets code find the binding from the view.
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
 * Binding of the charger-unplug screen (activity_charger_disconnect_configuration): switch 1 is
 * smart mode, switch 2 turns the alarm on.
 */
public final class ChargerDisconnectBinding extends DataBindingBase {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.btnBack, 1);
    viewIdMap.put(R.id.switchFirstOption, 2);
    viewIdMap.put(R.id.switchSecondOption, 3);
    viewIdMap.put(R.id.tvMarqueeFirst, 4);
    viewIdMap.put(R.id.tvMarqueeSecond, 5);
    viewIdMap.put(R.id.tvMarqueeThird, 6);
    viewIdMap.put(R.id.frBannerAd, 7);
    viewIdMap.put(R.id.frNativeAd, 8);
    viewIdMap.put(R.id.includeNativeShimmer, 9);
  }

  public final ImageView btnBack;

  public final SwitchCompat switchFirstOption;

  public final SwitchCompat switchSecondOption;

  public final TextView tvMarqueeFirst;

  public final TextView tvMarqueeSecond;

  public final TextView tvMarqueeThird;

  public final FrameLayout frBannerAd;

  public final FrameLayout frNativeAd;

  public final IncludedLayoutBinding includeNativeShimmer;

  public ChargerDisconnectBinding(View root) {
    super(root, 0, null);
    // 10 is the highest slot (9) plus one; slot 0 is not read here.
    Object[] bindings = DataBindingBase.mapBindings(root, 10, viewIdMap);
    btnBack = (ImageView) bindings[1];
    switchFirstOption = (SwitchCompat) bindings[2];
    switchSecondOption = (SwitchCompat) bindings[3];
    tvMarqueeFirst = (TextView) bindings[4];
    tvMarqueeSecond = (TextView) bindings[5];
    tvMarqueeThird = (TextView) bindings[6];
    frBannerAd = (FrameLayout) bindings[7];
    frNativeAd = (FrameLayout) bindings[8];
    // The shimmer slot holds the include's root view, which is bound separately through
    // IncludedLayoutBinding.
    includeNativeShimmer = IncludedLayoutBinding.bindIncludedLayout((View) bindings[9]);
    // The binding is stored under R.id.dataBinding on the root view.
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
    // With no variables, nothing ever waits to be bound.
    return false;
  }
}
