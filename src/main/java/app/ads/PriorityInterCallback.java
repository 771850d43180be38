package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;

import aderror.AdErrorResult;
import callback.AdCallback;

/**
 * One splash interstitial request: the manager, the splash and the screen's callback. showAd
 * shows the loaded ad (or, with showOnLoad off, only reports it ready); onAdReady moves on.
 */
public class PriorityInterCallback extends AdCallback {
    public final AdmobManager helper;
    public Activity activity;
    public final adcallback.AdCallback callback;
    public boolean showOnLoad = true;

    public PriorityInterCallback(AdmobManager helper, Activity activity, adcallback.AdCallback callback) {
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void showAd() {
        new InterstitialCallback(this, 0).showAd();
    }

    @Override
    public void onAdReady() {
        new InterstitialCallback(this, 0).onAdReady();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onLoadFailed(new AdErrorResult(error));
        callback.onProceed();
    }
}
