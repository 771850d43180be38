/*
 * Binds the tool settings screen, whose layout has three setting rows (frequency, flash, smart
 * mode), each with a view and a shadow view. mapBindings fills 25 slots using viewIdMap. The
 * private constructor passes the two ad frames, the optional shimmer include and each control to
 * SettingsBinding. It then clears tags, stores itself on the root and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DataBindingBase;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import loading.IncludedLayoutBinding;

public final class ToolSettingsBinding extends SettingsBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // Slots 1 and 2 are not id-mapped; they are read as FrameLayouts. Slot 4 is unused.
    viewIdMap.put(R.id.icShimmerLoading, 3);
    viewIdMap.put(R.id.txtTitle, 5);
    viewIdMap.put(R.id.imgBack, 6);
    viewIdMap.put(R.id.vFrequencyShadow, 7);
    viewIdMap.put(R.id.vFrequency, 8);
    viewIdMap.put(R.id.imgFrequency, 9);
    viewIdMap.put(R.id.txtFrequencyTitle, 10);
    viewIdMap.put(R.id.sbFrequency, 11);
    viewIdMap.put(R.id.txtFrequencyValue, 12);
    viewIdMap.put(R.id.vFlashShadow, 13);
    viewIdMap.put(R.id.vFlash, 14);
    viewIdMap.put(R.id.imgFlash, 15);
    viewIdMap.put(R.id.txtFlash, 16);
    viewIdMap.put(R.id.txtFlashDetail, 17);
    viewIdMap.put(R.id.swFlash, 18);
    viewIdMap.put(R.id.vSmartModeShadow, 19);
    viewIdMap.put(R.id.vSmartMode, 20);
    viewIdMap.put(R.id.imgSmartMode, 21);
    viewIdMap.put(R.id.txtSmartMode, 22);
    viewIdMap.put(R.id.txtSmartModeDetail, 23);
    viewIdMap.put(R.id.swSmartMode, 24);
  }

  public long dirtyFlags = -1;

  public ToolSettingsBinding(View root) {
    // 25 slots cover indices 0 to 24, where 24 is the highest id-mapped slot (swSmartMode). A
    // smaller count would not fit that index.
    this(root, DataBindingBase.mapBindings(root, 25, viewIdMap));
  }

  private ToolSettingsBinding(View root, Object[] bindings) {
    // The casts must follow SettingsBinding's parameter order, not slot order. For example, slot 2
    // comes before slot 1, and each row's main view (14, 8, 20) precedes its shadow view (13, 7,
    // 19). Slot 3 is null-checked so a missing shimmer include gives a null nested binding.
    super(root, (FrameLayout) bindings[2], (FrameLayout) bindings[1], bindings[3] != null ? IncludedLayoutBinding.bindIncludedLayout((View) bindings[3]) : null, (ImageView) bindings[6], (SeekBar) bindings[11], (SwitchCompat) bindings[18], (SwitchCompat) bindings[24], (TextView) bindings[17], (TextView) bindings[12], (TextView) bindings[23], (TextView) bindings[5], (View) bindings[14], (View) bindings[13], (View) bindings[8], (View) bindings[7], (View) bindings[20], (View) bindings[19]);
    // frBannerAd and frNativeAd are the superclass fields filled from slots 1 and 2, and their
    // tags are cleared like the root layout's.
    frBannerAd.setTag(null);
    frNativeAd.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Setting a nonzero flag before requestRebind keeps hasPendingBindings true until
      // executeBindings runs.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
}
