/*
 * Reacts to full-screen app open ad events for an AppOpenManager, with the index given at
 * construction choosing which ad slot an event applies to. Index 0 is treated as the splash ad, 1
 * maps to thirdAd, 2 to secondAd, and any other value to firstAd. Each callback reads and writes
 * the manager's fields directly and sets the static isShowingAd flag, which every instance shares.
 * On show the flag is raised, and for indexes other than 0 the slot is cleared. Dismissal lowers
 * the flag and either reloads or closes the loading dialog, and a show failure for indexes other
 * than 0 does the same with a reload.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.logging.AdLoggingManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    /**
     * Chooses the branch in each callback: 0, 1 and 2 have their own cases, and any other value
     * falls to the default, which acts on firstAd.
     */
    public final int index;
    /**
     * Manager whose ad slots, current activity and dialog the callbacks read and change; it is
     * used without a null check.
     */
    public final AppOpenManager owner;

    public AppOpenAdCallback(AppOpenManager appOpenManager, int index) {
        this.index = index;
        this.owner = appOpenManager;
    }

    /**
     * Logs a click through AdLoggingManager against the manager's current activity. The unit id
     * passed is null for index 0, firstAdUnitId for 1, secondAdUnitId for 2 and thirdAdUnitId
     * otherwise, and no click is logged when there is no current activity.
     */
    @Override
    public final void onAdClicked() {
        int type = this.index;
        AppOpenManager appOpenManager = this.owner;
        switch (type) {
            case 0:
                super.onAdClicked();
                Activity activity = appOpenManager.currentActivity;
                if (activity != null) {
                    AdLoggingManager.getInstance().logAdClick(activity, null);
                    return;
                }
                return;
            case 1:
                super.onAdClicked();
                Activity activity2 = appOpenManager.currentActivity;
                if (activity2 != null) {
                    AdLoggingManager.getInstance().logAdClick(activity2, appOpenManager.firstAdUnitId);
                    return;
                }
                return;
            case 2:
                super.onAdClicked();
                Activity activity3 = appOpenManager.currentActivity;
                if (activity3 != null) {
                    AdLoggingManager.getInstance().logAdClick(activity3, appOpenManager.secondAdUnitId);
                    return;
                }
                return;
            default:
                super.onAdClicked();
                Activity activity4 = appOpenManager.currentActivity;
                if (activity4 != null) {
                    AdLoggingManager.getInstance().logAdClick(activity4, appOpenManager.thirdAdUnitId);
                    return;
                }
                return;
        }
    }

    /**
     * For index 0 all four slots, including splashAd, are cleared and fetchAd(true) starts a new
     * load. Other indexes clear only their own slot and close the loading dialog without fetching.
     * isShowingAd is reset in every case.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        int type = this.index;
        AppOpenManager appOpenManager = this.owner;
        switch (type) {
            case 0:
                appOpenManager.firstAd = null;
                appOpenManager.secondAd = null;
                appOpenManager.thirdAd = null;
                appOpenManager.splashAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.fetchAd(true);
                return;
            case 1:
                appOpenManager.thirdAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.dismissLoadingDialog();
                return;
            case 2:
                appOpenManager.secondAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.dismissLoadingDialog();
                return;
            default:
                appOpenManager.firstAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.dismissLoadingDialog();
                return;
        }
    }

    /**
     * Index 0 does nothing here, so isShowingAd and the slots keep their values. Other indexes log
     * the error message, close the full-screen dialog if it is visible, clear their slot, reset
     * the flag and reload with fetchAd(false).
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int type = this.index;
        AppOpenManager appOpenManager = this.owner;
        switch (type) {
            case 0:
                appOpenManager.getClass();
                return;
            case 1:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                appOpenManager.getClass();
                Activity activity = appOpenManager.currentActivity;
                // The dialog is only dismissed while the current activity exists and is not
                // destroyed. Any exception from dismiss() is printed and swallowed, so clearing
                // the slot and the reload below still run.
                if (activity != null && !activity.isDestroyed()) {
                    Dialog dialog = appOpenManager.fullScreenDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            appOpenManager.fullScreenDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                appOpenManager.thirdAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.fetchAd(false);
                return;
            case 2:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                appOpenManager.getClass();
                Activity activity2 = appOpenManager.currentActivity;
                if (activity2 != null && !activity2.isDestroyed()) {
                    Dialog dialog2 = appOpenManager.fullScreenDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            appOpenManager.fullScreenDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                appOpenManager.secondAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.fetchAd(false);
                return;
            default:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                appOpenManager.getClass();
                Activity activity3 = appOpenManager.currentActivity;
                if (activity3 != null && !activity3.isDestroyed()) {
                    Dialog dialog3 = appOpenManager.fullScreenDialog;
                    if (dialog3 != null && dialog3.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            appOpenManager.fullScreenDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                appOpenManager.firstAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.fetchAd(false);
                return;
        }
    }

    /**
     * Every branch only calls the superclass, so the index has no effect on impressions.
     */
    @Override
    public final void onAdImpression() {
        int type = this.index;
        switch (type) {
            case 1:
                super.onAdImpression();
                return;
            case 2:
                super.onAdImpression();
                return;
            case 3:
                super.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    /**
     * Raises the shared isShowingAd flag. Indexes other than 0 also drop their slot here, so the
     * manager stops holding the shown ad before it is dismissed, and dismissal later clears the
     * same slot again.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        int type = this.index;
        AppOpenManager appOpenManager = this.owner;
        switch (type) {
            case 0:
                appOpenManager.getClass();
                AppOpenManager.isShowingAd = true;
                return;
            case 1:
                appOpenManager.getClass();
                AppOpenManager.isShowingAd = true;
                appOpenManager.thirdAd = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor");
                return;
            case 2:
                appOpenManager.getClass();
                AppOpenManager.isShowingAd = true;
                appOpenManager.secondAd = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Medium");
                return;
            default:
                appOpenManager.getClass();
                AppOpenManager.isShowingAd = true;
                appOpenManager.firstAd = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Normal");
                return;
        }
    }
}
