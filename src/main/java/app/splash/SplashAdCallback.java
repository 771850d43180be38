/*
 * Ad callback for the splash screen whose reactions depend on mode. Mode 0 tracks loading: load,
 * ready, proceed and load failure mark adHandled, and all of them except ready then call
 * checkNextAction so the activity can decide its next step. Modes 1 and 2 follow the showing of an
 * ad. Dismissal, proceed and a show failure while the activity is not stopped call openNextScreen.
 * Dismissal and show failure also set App.adFlowDone and restore AppOpenManager resume from the
 * open_resume preference.
 */
package app.splash;

import adcallback.AdCallback;

import aderror.AdErrorResult;

import app.ads.AppOpenManager;

import com.elrino.findphone.App;
import com.elrino.findphone.ui.screen.splash.SplashActivity;

import storage.AdsHolder;

public final class SplashAdCallback extends AdCallback {
    public final int mode;
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override // adcallback.AdCallback
    public final void onAdDismissed() {
        SplashActivity splashActivity = this.activity;
        // Mode 0 ignores dismissal; it only handles loading events.
        switch (this.mode) {
            case 2: {
                // Modes 1 and 2 run the same steps on dismissal: flag the flow done, open the next
                // screen, then set resume from open_resume, which counts as true when unset.
                App.adFlowDone.setValue(Boolean.TRUE);
                splashActivity.openNextScreen();
                if (AdsHolder.getInstance().sharePref.getBoolean("open_resume", true)) {
                    AppOpenManager.getInstance().resumeEnabled = true;
                    return;
                } else {
                    AppOpenManager.getInstance().resumeEnabled = false;
                    return;
                }
            }
            case 1: {
                App.adFlowDone.setValue(Boolean.TRUE);
                splashActivity.openNextScreen();
                if (AdsHolder.getInstance().sharePref.getBoolean("open_resume", true)) {
                    AppOpenManager.getInstance().resumeEnabled = true;
                    return;
                } else {
                    AppOpenManager.getInstance().resumeEnabled = false;
                    return;
                }
            }
            default:
                return;
        }
    }

    @Override // adcallback.AdCallback
    public final void onLoadFailed(AdErrorResult adErrorResult) {
        switch (this.mode) {
            case 0:
                SplashActivity splashActivity = this.activity;
                // A failed load is marked handled just like a successful one, so checkNextAction
                // sees the same flag either way.
                splashActivity.adHandled = true;
                splashActivity.checkNextAction();
                // adFlowDone is only set while the activity is not stopped; a stopped activity
                // leaves it as it was.
                if (!splashActivity.isStopped) {
                    App.adFlowDone.setValue(Boolean.TRUE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // adcallback.AdCallback
    public final void onShowFailed(AdErrorResult adErrorResult) {
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 1:
                // When the activity is stopped, a show failure is ignored entirely: no flag, no
                // navigation, no resume change.
                if (!splashActivity.isStopped) {
                    App.adFlowDone.setValue(Boolean.TRUE);
                    splashActivity.openNextScreen();
                    if (AdsHolder.getInstance().sharePref.getBoolean("open_resume", true)) {
                        AppOpenManager.getInstance().resumeEnabled = true;
                        return;
                    } else {
                        AppOpenManager.getInstance().resumeEnabled = false;
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                if (!splashActivity.isStopped) {
                    App.adFlowDone.setValue(Boolean.TRUE);
                    // Mode 2 sets resume before opening the next screen, while mode 1 sets it
                    // after.
                    if (AdsHolder.getInstance().sharePref.getBoolean("open_resume", true)) {
                        AppOpenManager.getInstance().resumeEnabled = true;
                    } else {
                        AppOpenManager.getInstance().resumeEnabled = false;
                    }
                    splashActivity.openNextScreen();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // adcallback.AdCallback
    public final void onLoaded() {
        switch (this.mode) {
            case 0:
                SplashActivity splashActivity = this.activity;
                // onLoaded and onReady set the same flag, but only onLoaded rechecks the next
                // action.
                splashActivity.adHandled = true;
                splashActivity.checkNextAction();
                return;
            default:
                return;
        }
    }

    @Override // adcallback.AdCallback
    public final void onProceed() {
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0:
                splashActivity.adHandled = true;
                splashActivity.checkNextAction();
                return;
            case 1: {
                // In any mode but 0, onProceed only navigates; it leaves adFlowDone and resume
                // untouched.
                splashActivity.openNextScreen();
                return;
            }
            default: {
                splashActivity.openNextScreen();
                return;
            }
        }
    }

    @Override // adcallback.AdCallback
    public final void onReady() {
        switch (this.mode) {
            case 0:
                // onReady marks the ad handled without calling checkNextAction.
                this.activity.adHandled = true;
                return;
            default:
                return;
        }
    }
}
