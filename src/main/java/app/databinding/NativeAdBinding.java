/*
 * Checks that an inflated native-ad layout contains every required child view, then wraps its
 * ShimmerFrameLayout root. bindNativeAd looks the children up one after another and stops at the
 * first absence. It then throws a NullPointerException naming that view's resource, so a malformed
 * layout fails on binding rather than later.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * A plain view holder that does not extend DataBindingBase, so it has no dirty flags or rebind
 * cycle of its own.
 */
public final class NativeAdBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  public NativeAdBinding(@NonNull ShimmerFrameLayout shimmerContainerNative) {
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @NonNull
  public static NativeAdBinding bindNativeAd(@NonNull View rootView) {
    // id is updated before each lookup, so after any failed check it identifies exactly the view
    // that was missing.
    int id;
    id = R.id.ad_app_icon;
    ImageView adAppIcon = rootView.findViewById(R.id.ad_app_icon);
    if (adAppIcon != null) {
      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(R.id.ad_body);
      if (adBody != null) {
        id = R.id.ad_call_to_action;
        AppCompatButton adCallToAction = rootView.findViewById(R.id.ad_call_to_action);
        if (adCallToAction != null) {
          id = R.id.ad_headline;
          TextView adHeadline = rootView.findViewById(R.id.ad_headline);
          if (adHeadline != null) {
            id = R.id.ad_media;
            MediaView adMedia = rootView.findViewById(R.id.ad_media);
            if (adMedia != null) {
              id = R.id.cvIconApp;
              CardView cvIconApp = rootView.findViewById(R.id.cvIconApp);
              if (cvIconApp != null) {
                id = R.id.linearLayout3;
                LinearLayout linearLayout3 = rootView.findViewById(R.id.linearLayout3);
                if (linearLayout3 != null) {
                  id = R.id.linearLayout4;
                  RelativeLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
                  if (linearLayout4 != null) {
                    // The cast to ShimmerFrameLayout happens before textView4 is looked up. A root
                    // of any other type therefore fails with ClassCastException even if textView4
                    // is also missing.
                    ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) rootView;
                    id = R.id.textView4;
                    TextView textView4 = rootView.findViewById(R.id.textView4);
                    if (textView4 != null) {
                      // The returned binding holds only the shimmer root.
                      return new NativeAdBinding(shimmerRoot);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. For example, a missing ad_media leaves id as
    // R.id.ad_media and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
