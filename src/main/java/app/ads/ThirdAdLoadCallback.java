package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Load callback of AppOpenManager's third resume unit: the third unit (shown last) fills the firstAd slot; a splash load fills
 * the splash slot.
 */
public final class ThirdAdLoadCallback extends AppOpenLoadCallback {
    public final AppOpenManager owner;
    public final boolean isSplash;

    public ThirdAdLoadCallback(AppOpenManager owner, boolean isSplash) {
        this.owner = owner;
        this.isSplash = isSplash;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        owner.thirdAdLoading = false;
        if (isSplash) {
            owner.splashAd = ad;
            owner.splashAdLoadTime = new Date().getTime();
        } else {
            owner.firstAd = ad;
            owner.firstAdLoadTime = new Date().getTime();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        owner.thirdAdLoading = false;
        Log.d("AppOpenManager", "ThirdAdLoadCallback onAdFailedToLoad: " + error.getMessage());
    }
}
