package app.ads;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callback.AdCallback;
import dialog.LoadingDialog;

/**
 * The splash interstitial through AdMob: loaded with a 5 s minimum delay and a 30 s timeout (the
 * splash posts both), then shown behind the "loading ad" screen while the splash is resumed.
 */
public final class AdmobManager {
    private static AdmobManager instance;

    public Dialog loadingDialog;
    public boolean showing;
    public InterstitialAd splashInterstitial;
    public InterstitialAd secondSplashInterstitial;
    /** Move on to the next screen before the ad shows, under the loading screen. */
    public boolean nextActionBeforeShow;
    /** The 5 s minimum has passed before the ad loaded: show it as soon as it does. */
    public boolean delayElapsed;
    public boolean isShowLoadingSplash;
    public boolean isPriorityFailed;
    public boolean isSplashTimeout;
    public boolean isSplashFailed;
    public Handler priorityTimeoutHandler;
    public Handler splashTimeoutHandler;
    public Runnable priorityTimeoutRunnable;
    public Runnable splashTimeoutRunnable;

    public static synchronized AdmobManager getInstance() {
        if (instance == null) {
            instance = new AdmobManager();
        }
        return instance;
    }

    public void loadInterstitialAd(AppCompatActivity activity, String adUnitId, InterLoadCallback callback) {
        delayElapsed = false;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), callback);
    }

    /** The timeouts are no longer needed once the ad has loaded or failed. */
    public void cancelTimeouts() {
        if (priorityTimeoutHandler != null) {
            priorityTimeoutHandler.removeCallbacks(priorityTimeoutRunnable);
        }
        if (splashTimeoutHandler != null) {
            splashTimeoutHandler.removeCallbacks(splashTimeoutRunnable);
        }
    }

    /** Shows the loaded splash interstitial; callback hears onAdShown, onShowFailed and, once closed, onAdReady. */
    public void showSplash(AppCompatActivity activity, AdCallback callback) {
        InterstitialAd ad = splashInterstitial;
        if (ad == null || showing) {
            return;
        }
        showing = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.getInstance().interstitialShowing = true;
                splashInterstitial = null;
                callback.onAdShown();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AppOpenManager.getInstance().interstitialShowing = false;
                showing = false;
                new DismissDialogTask(AdmobManager.this, activity, 0).run();
                callback.onShowFailed(adError);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AppOpenManager.getInstance().interstitialShowing = false;
                new DismissDialogTask(AdmobManager.this, activity, 0).run();
                callback.onAdReady();
            }
        });
        if (isShowLoadingSplash) {
            new DismissDialogTask(this, activity, 0).run();
            loadingDialog = new LoadingDialog(activity, 1);
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(new ShowAdRunnable(this, activity, callback, 1));
    }

    /** Shows the splash interstitial again shortly, when a show failed while the splash was in the background. */
    public void showSplashWhenFail(AppCompatActivity activity, AdCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new ShowAdRunnable(this, activity, callback, 0), 1000L);
    }
}
