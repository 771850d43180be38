/*
 * Turns MAX interstitial listener events into AdCallback calls. It keeps AppOpenManager's
 * interstitialShowing flag true from display until the ad is hidden or fails to display.
 * MaxInterManager creates the ad, stores it in ad and only then registers this listener, so ad is
 * set before onAdLoaded can show it.
 */
package app.ads.config;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;

import adcallback.AdCallback;
import aderror.AdErrorResult;
import app.ads.AppOpenManager;

/**
 * Tells a screen's callback what the MAX splash interstitial does; the loaded ad is shown at once.
 * Kind 1 is the high-floor request, 0 the normal one.
 */
public final class MaxInterCallbackAdapter implements MaxAdListener {
    public final AdCallback callback;
    public final int kind;
    /**
     * Must be set before the load finishes, because onAdLoaded calls showAd on it.
     */
    public MaxInterstitialAd ad;

    public MaxInterCallbackAdapter(AdCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    private static AdErrorResult error(MaxError error) {
        // MAX errors are rewrapped as an AdMob AdError with the domain "applovin", so callbacks
        // see one error type for both networks.
        return new AdErrorResult(new AdError(error.getCode(), error.getMessage(), "applovin"));
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        callback.onLoaded();
        ad.showAd();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        AppOpenManager.getInstance().interstitialShowing = true;
        callback.onAdShown();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        AppOpenManager.getInstance().interstitialShowing = false;
        callback.onAdDismissed();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        callback.onLoadFailed(error(error));
        // After a failed load the screen is told to proceed, so it does not wait for an ad that
        // will not come.
        callback.onProceed();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        AppOpenManager.getInstance().interstitialShowing = false;
        callback.onShowFailed(error(error));
    }
}
