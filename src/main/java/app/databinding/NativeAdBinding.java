package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.facebook.applinks.b_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * Binds the native ad layout by checking that every required child exists. Only the shimmer root
 * is kept.
 */
public final class NativeAdBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerRoot;

  public NativeAdBinding(@NonNull ShimmerFrameLayout shimmerRoot) {
    this.shimmerRoot = shimmerRoot;
  }

  @NonNull
  public static NativeAdBinding bindNativeAd(@NonNull View rootView) {
    // id always holds the view being looked up, so the error message names the first missing
    // child.
    int id;
    id = R.id.ad_app_icon;
    ImageView adAppIcon = b_2.G(R.id.ad_app_icon, rootView);
    if (adAppIcon != null) {
      id = R.id.ad_body;
      TextView adBody = b_2.G(R.id.ad_body, rootView);
      if (adBody != null) {
        id = R.id.ad_call_to_action;
        AppCompatButton adCallToAction = b_2.G(R.id.ad_call_to_action, rootView);
        if (adCallToAction != null) {
          id = R.id.ad_headline;
          TextView adHeadline = b_2.G(R.id.ad_headline, rootView);
          if (adHeadline != null) {
            id = R.id.ad_media;
            MediaView adMedia = b_2.G(R.id.ad_media, rootView);
            if (adMedia != null) {
              id = R.id.cvIconApp;
              CardView cvIconApp = b_2.G(R.id.cvIconApp, rootView);
              if (cvIconApp != null) {
                id = R.id.linearLayout3;
                LinearLayout linearLayout3 = b_2.G(R.id.linearLayout3, rootView);
                if (linearLayout3 != null) {
                  id = R.id.linearLayout4;
                  RelativeLayout linearLayout4 = b_2.G(R.id.linearLayout4, rootView);
                  if (linearLayout4 != null) {
                    // The root must itself be a ShimmerFrameLayout. Any other root type throws
                    // ClassCastException here instead of the missing-view error.
                    ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) rootView;
                    id = R.id.textView4;
                    TextView textView4 = b_2.G(R.id.textView4, rootView);
                    if (textView4 != null) {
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
    // Reached only when a lookup returned null. The message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
