package callback;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The ad module's low-level callback: the events of one ad request and its show. Every method
 * does nothing unless overridden. onAdReady means the caller may move on (the ad was closed, or
 * there is none to show).
 */
public abstract class AdCallback {
    public void onAdStart() {
    }

    public void onAdStop() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onBannerLoaded(ViewGroup group) {
    }

    public void onInterstitialLoad(InterstitialAd ad) {
    }

    public void onNativeAdLoaded(NativeAd ad) {
    }

    public void onAdShown() {
    }

    public void onShowFailed(AdError error) {
    }

    public void showAd() {
    }

    public void onAdReady() {
    }

    // The per-event actions AdActionSelector applies to a group of callbacks.
    public void load() {
    }

    public void show() {
    }

    public void fail() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
