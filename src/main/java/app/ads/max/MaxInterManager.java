/*
 * Each call builds a new MaxInterstitialAd for the splash unit, wires it to the adapter and starts
 * loading; the adapter shows the ad when it loads.
 */
package app.ads.max;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads.config.MaxInterCallbackAdapter;

/**
 * The splash interstitial through AppLovin MAX: loaded, then shown as soon as it is there.
 */
public final class MaxInterManager {
    public static final String SPLASH_AD_UNIT_ID = "YOUR_MAX_SPLASH_INTER_AD_UNIT_ID";

    private static MaxInterManager instance;

    public static synchronized MaxInterManager getInstance() {
        if (instance == null) {
            instance = new MaxInterManager();
        }
        return instance;
    }

    public void loadSplashInterstitial(Activity activity, MaxInterCallbackAdapter callback) {
        MaxInterstitialAd ad = new MaxInterstitialAd(SPLASH_AD_UNIT_ID, activity);
        // Stored before the listener is set and the load starts, so onAdLoaded finds the ad to
        // show.
        callback.ad = ad;
        ad.setListener(callback);
        ad.loadAd();
    }
}
