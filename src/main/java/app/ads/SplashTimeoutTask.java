/*
 * Runnable scheduled during splash interstitial loading for an AdmobManager: type 0 is the delay
 * check and any other type is the timeout. If the splash interstitial is loaded when the task
 * runs, it is shown, through callback.showAd() when fromActivity is false. Otherwise the delay
 * case sets delayElapsed, and the timeout case calls onAdReady and clears showing.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.elrino.findphone.ui.screen.splash.SplashActivity;

import callback.AdCallback;

public final class SplashTimeoutTask implements Runnable {

    private static final String TAG = "DemoAdmob";

    public final int type;
    public final boolean fromActivity;
    public final AdmobManager owner;
    public final Context context;
    public final AdCallback callback;

    public SplashTimeoutTask(AdmobManager owner, SplashActivity activity, PriorityInterCallback callback, int type) {
        this.type = type;
        this.owner = owner;
        // The only constructor sets fromActivity to false and stores the PriorityInterCallback as
        // the callback.
        this.fromActivity = false;
        this.context = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                if (owner.splashInterstitial != null) {
                    Log.i(TAG, "loadSplashInterstitialAdsPriority:show ad on delay ");
                    if (fromActivity) {
                        owner.showSplash((AppCompatActivity) context, callback);
                    } else {
                        callback.showAd();
                    }
                } else {
                    Log.i(TAG, "loadSplashInterstitialAdsPriority: delay validate");
                    owner.delayElapsed = true;
                }
                return;
            default:
                Log.e(TAG, "loadSplashInterstitialAdsPriority: on timeout");
                // The timeout flag is set before the ad check, so it is recorded even when the ad
                // is shown now.
                owner.isSplashTimeout = true;
                if (owner.splashInterstitial != null) {
                    Log.i(TAG, "loadSplashInterstitialAdsPriority:show ad on timeout ");
                    if (fromActivity) {
                        owner.showSplash((AppCompatActivity) context, callback);
                    } else {
                        callback.showAd();
                    }
                } else if (callback != null) {
                    // With no ad and a non-null callback, readiness is reported and showing is
                    // cleared; with a null callback, nothing beyond the flag happens.
                    callback.onAdReady();
                    owner.showing = false;
                }
                return;
        }
    }
}
