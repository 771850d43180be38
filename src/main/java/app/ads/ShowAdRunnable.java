/*
 * Runnable that performs one deferred splash-interstitial step for an AdmobManager, chosen by
 * type. Type 0 retries showSplash on the shared manager when nothing is showing and a splash
 * interstitial is loaded. Type 1 shows splashInterstitial, and any other type shows
 * secondSplashInterstitial. Types other than 0 show only while the activity is RESUMED; otherwise
 * they dismiss the loading dialog, clear showing and report a show failure to the callback.
 */
package app.ads;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;

import callback.AdCallback;

public final class ShowAdRunnable implements Runnable {

    private static final String TAG = "DemoAdmob";

    public final int type;
    public final AdCallback callback;
    public final AppCompatActivity activity;
    public final AdmobManager owner;

    public ShowAdRunnable(AdmobManager owner, AppCompatActivity activity, AdCallback callback, int type) {
        this.type = type;
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                // The retry goes through AdmobManager.getInstance rather than through owner.
                if (!owner.showing && owner.splashInterstitial != null) {
                    Log.i(TAG, "show ad splash when show fail in background");
                    AdmobManager.getInstance().showSplash(activity, callback);
                }
                return;
            case 1:
                // RESUMED is the highest lifecycle state, so this test passes only while the
                // activity is resumed.
                if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    // With nextActionBeforeShow set, the caller's next step runs before the ad
                    // opens, and the loading dialog stays up another 1500 ms until
                    // DismissDialogTask removes it.
                    if (owner.nextActionBeforeShow && callback != null) {
                        callback.onAdReady();
                        new Handler().postDelayed(new DismissDialogTask(owner, activity, 1), 1500L);
                    }
                    if (owner.splashInterstitial != null) {
                        Log.i(TAG, "start show InterstitialAd "
                                + activity.getLifecycle().getCurrentState().name() + "/"
                                + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                        owner.splashInterstitial.show(activity);
                        // showing is cleared right after show() is called, not when the ad closes.
                        owner.showing = false;
                    } else if (callback != null) {
                        // No ad is loaded, so the dialog is dismissed without the isShowing check
                        // used in the background branch. onAdReady is called here only if it was
                        // not already called above, so the callback receives it once.
                        Dialog dialog = owner.loadingDialog;
                        if (dialog != null) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!owner.nextActionBeforeShow) {
                            callback.onAdReady();
                        }
                        owner.showing = false;
                    }
                } else {
                    // The activity is not resumed, so no ad is shown; the failure is reported as
                    // an AdError with code 0 and domain DemoAd.
                    Dialog dialog = owner.loadingDialog;
                    if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                        try {
                            owner.loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    owner.showing = false;
                    Log.e(TAG, "onShowSplash:   show fail in background after show loading ad");
                    callback.onShowFailed(new AdError(0, " show fail in background after show loading ad", "DemoAd"));
                }
                return;
            default:
                // Any type other than 0 and 1 takes this branch and uses secondSplashInterstitial;
                // its steps mirror type 1, except that DismissDialogTask is built with type 0.
                if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    if (owner.nextActionBeforeShow && callback != null) {
                        callback.onAdReady();
                        new Handler().postDelayed(new DismissDialogTask(owner, activity, 0), 1500L);
                    }
                    if (owner.secondSplashInterstitial != null) {
                        Log.i(TAG, "start show InterstitialAd "
                                + activity.getLifecycle().getCurrentState().name() + "/"
                                + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                        owner.secondSplashInterstitial.show(activity);
                        owner.showing = false;
                    } else if (callback != null) {
                        Dialog dialog = owner.loadingDialog;
                        if (dialog != null) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!owner.nextActionBeforeShow) {
                            callback.onAdReady();
                        }
                        owner.showing = false;
                    }
                } else {
                    Dialog dialog = owner.loadingDialog;
                    if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                        try {
                            owner.loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    owner.showing = false;
                    Log.e(TAG, "onShowSplash:   show fail in background after show loading ad");
                    callback.onShowFailed(new AdError(0, " show fail in background after show loading ad", "DemoAd"));
                }
                return;
        }
    }
}
