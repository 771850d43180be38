package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Load callback of AppOpenManager's first resume unit: the first unit (the high floor, shown first) fills the thirdAd slot; a splash load fills
 * the splash slot.
 */
public final class FirstAdLoadCallback extends AppOpenLoadCallback {
    public final AppOpenManager owner;
    public final boolean isSplash;

    public FirstAdLoadCallback(AppOpenManager owner, boolean isSplash) {
        this.owner = owner;
        this.isSplash = isSplash;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        owner.firstAdLoading = false;
        if (isSplash) {
            owner.splashAd = ad;
            owner.splashAdLoadTime = new Date().getTime();
        } else {
            owner.thirdAd = ad;
            owner.thirdAdLoadTime = new Date().getTime();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        owner.firstAdLoading = false;
        Log.d("AppOpenManager", "FirstAdLoadCallback onAdFailedToLoad: " + error.getMessage());
    }
}
