/*
 * Holds the include's views exactly as they were passed to its constructor; it inflates and looks
 * up nothing itself.
 */
package shimmer;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * The full-screen native ad's shimmer include (layout_shimmer_native_fullscreen); its root is the
 * shimmer.
 */
public final class ShimmerLayoutBinding {
  public final ShimmerFrameLayout root;

  public final TextView adBody;

  public final AppCompatButton adCallToAction;

  public final TextView adHeadline;

  public final MediaView adMedia;

  public final ShimmerFrameLayout shimmerContainerNative;

  /**
   * Stores each view as passed, with no null check, so each field holds whatever the caller
   * supplied.
   */
  public ShimmerLayoutBinding(ShimmerFrameLayout root, TextView adBody,
      AppCompatButton adCallToAction, TextView adHeadline, MediaView adMedia,
      ShimmerFrameLayout shimmerContainerNative) {
    this.root = root;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.shimmerContainerNative = shimmerContainerNative;
  }
}
