/*
 * Holds the clap settings screen's views as final fields, set once by the constructor from views
 * passed in by a subclass; it adds no behaviour of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import binding.DataBindingBase;
import loading.IncludedLayoutBinding;

/**
 * Base for the clap settings screen (activity_settings). The three marquee texts are the title and
 * the flash and smart-mode details.
 */
public abstract class SettingsBinding extends DataBindingBase {
  /**
   * FrameLayout slots for the banner and the native ad.
   */
  public final FrameLayout frBannerAd;

  public final FrameLayout frNativeAd;

  public final IncludedLayoutBinding includeNativeAd;

  public final ImageView btnBack;

  public final SeekBar seekBarFrequency;

  public final SwitchCompat switchFlash;

  public final SwitchCompat switchSmartMode;

  public final TextView tvMarqueeMiddle;

  public final TextView tvFrequency;

  public final TextView tvMarqueeBottom;

  public final TextView tvMarqueeTop;

  /**
   * The constructor only stores references and checks nothing, so a null argument ends up as a
   * null field.
   */
  public SettingsBinding(View view, FrameLayout frBannerAd, FrameLayout frNativeAd,
      IncludedLayoutBinding includeNativeAd, ImageView btnBack, SeekBar seekBarFrequency,
      SwitchCompat switchFlash, SwitchCompat switchSmartMode, TextView tvMarqueeMiddle,
      TextView tvFrequency, TextView tvMarqueeBottom, TextView tvMarqueeTop, View vFlash,
      View vFlashShadow, View vFrequency, View vFrequencyShadow, View vSmartMode,
      View vSmartModeShadow) {
    // The root view, then 0 and null, go to DataBindingBase, as in the other bindings of this
    // package.
    super(view, 0, null);
    this.frBannerAd = frBannerAd;
    this.frNativeAd = frNativeAd;
    this.includeNativeAd = includeNativeAd;
    this.btnBack = btnBack;
    this.seekBarFrequency = seekBarFrequency;
    this.switchFlash = switchFlash;
    this.switchSmartMode = switchSmartMode;
    this.tvMarqueeMiddle = tvMarqueeMiddle;
    this.tvFrequency = tvFrequency;
    this.tvMarqueeBottom = tvMarqueeBottom;
    this.tvMarqueeTop = tvMarqueeTop;
  }
}
