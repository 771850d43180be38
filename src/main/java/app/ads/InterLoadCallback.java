package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load of the splash interstitial: once loaded it is shown at once if the minimum delay has
 * passed (else the 5 s tick shows it); after the timeout it is only kept. A failure goes on.
 */
public final class InterLoadCallback extends InterstitialAdLoadCallback {
    public final AdmobManager owner;
    public final AppCompatActivity activity;
    public final PriorityInterCallback callback;

    public InterLoadCallback(AdmobManager owner, AppCompatActivity activity, PriorityInterCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        if (callback.activity == null) {
            callback.activity = activity;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        owner.splashInterstitial = ad;
        if (owner.isSplashTimeout) {
            return;
        }
        owner.cancelTimeouts();
        if (owner.delayElapsed) {
            callback.showAd();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        owner.isSplashFailed = true;
        owner.cancelTimeouts();
        callback.onAdFailedToLoad(error);
    }
}
