package ads

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.findmyphone.claptohand.phonefinder.phonelocation.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A loaded native ad and the template layout it is shown in.
 */
class NativeAdData(val nativeAd: NativeAd) {
    var layoutRes: Int = 0

    /** Inflates the template (a NativeAdView root), fills in the ad and puts it in the container. */
    fun showIn(container: FrameLayout) {
        val adView = LayoutInflater.from(container.context).inflate(layoutRes, container, false) as NativeAdView
        adView.findViewById<TextView>(R.id.ad_headline)?.let { it.text = nativeAd.headline; adView.setHeadlineView(it) }
        adView.findViewById<TextView>(R.id.ad_body)?.let { it.text = nativeAd.body; adView.setBodyView(it) }
        adView.findViewById<TextView>(R.id.ad_call_to_action)?.let { it.text = nativeAd.callToAction; adView.setCallToActionView(it) }
        adView.findViewById<MediaView>(R.id.ad_media)?.let { adView.setMediaView(it) }
        adView.setNativeAd(nativeAd)
        container.removeAllViews()
        container.addView(adView)
    }
}
