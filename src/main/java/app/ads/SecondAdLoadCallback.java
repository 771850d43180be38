package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Load callback of AppOpenManager's second resume unit: the second unit fills the secondAd slot; a splash load fills
 * the splash slot.
 */
public final class SecondAdLoadCallback extends AppOpenLoadCallback {
    public final AppOpenManager owner;
    public final boolean isSplash;

    public SecondAdLoadCallback(AppOpenManager owner, boolean isSplash) {
        this.owner = owner;
        this.isSplash = isSplash;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        owner.secondAdLoading = false;
        if (isSplash) {
            owner.splashAd = ad;
            owner.splashAdLoadTime = new Date().getTime();
        } else {
            owner.secondAd = ad;
            owner.secondAdLoadTime = new Date().getTime();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        owner.secondAdLoading = false;
        Log.d("AppOpenManager", "SecondAdLoadCallback onAdFailedToLoad: " + error.getMessage());
    }
}
