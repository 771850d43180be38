/*
 * Manages app-open ads for the whole process through a lazily created singleton that is both an
 * activity lifecycle callback and a process lifecycle observer. The activity callbacks keep
 * currentActivity on the latest started or resumed activity, and each resume outside the ad SDK's
 * own activity runs fetchAd. fetchAd loads up to three ad units into three slots, and each loaded
 * ad stays usable for four hours. When the process reaches ON_START, onResume runs a chain of
 * guards, then either puts up a LoadingDialog and shows the preferred fresh ad over
 * currentActivity, or starts a fetch.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.state.SharedState;
import dialog.LoadingDialog;

public final class AppOpenManager
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Created on the first getInstance call. It is volatile so a reference written inside the
     * synchronized getter is visible to code that reads the field directly.
     */
    public static volatile AppOpenManager instance;

    public Application application;
    /**
     * Set by onActivityStarted and onActivityResumed and cleared by onActivityDestroyed. While it
     * is null, onResume returns early and fetchAd skips its test-id checks.
     */
    public Activity currentActivity;
    /**
     * Three resume-ad slots, each paired with a load time in ms. A slot counts as available only
     * when it is non-null and was loaded less than four hours ago.
     */
    public AppOpenAd firstAd = null;
    public AppOpenAd secondAd = null;
    public AppOpenAd thirdAd = null;
    /**
     * Replaces all three slots whenever the isSplash argument is true, so the three availability
     * checks then all test this one ad.
     */
    public AppOpenAd splashAd = null;
    /**
     * Holds only the third unit's load callback; the first and second callbacks live only for the
     * call that starts their load.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long firstAdLoadTime = 0;
    public long secondAdLoadTime = 0;
    public long thirdAdLoadTime = 0;
    public long splashAdLoadTime = 0;
    public String firstAdUnitId;
    public String secondAdUnitId;
    public String thirdAdUnitId;
    /**
     * Nothing in this class sets this to true, so onResume does nothing until other code sets it.
     */
    public boolean initialized = false;


    /**
     * Static and process-wide. When true, fetchAd starts no loads and onResume shows nothing, but
     * fetchAd still runs its test-id warnings.
     */
    public static boolean isDisabled = false;
    /** True while one of the app-open ads is on screen. */
    public static boolean isShowingAd = false;
    /**
     * Cleared to turn resume ads off. onResume checks it before the interstitial flag and the
     * one-shot skip flag.
     */
    public boolean resumeEnabled = true;
    /**
     * While set, onResume returns early so an app-open ad is not shown over a running
     * interstitial.
     */
    public boolean interstitialShowing = false;
    /**
     * One-shot: the next onResume that gets this far resets it to false and returns, so each
     * setting skips exactly one resume.
     */
    public boolean skipNextResume = false;

    // Loading state of each ad unit
    public boolean firstAdLoading = false;
    /**
     * A set flag blocks a second request for the same unit while one is in flight. Nothing in this
     * class clears these flags.
     */
    public boolean secondAdLoading = false;
    public boolean thirdAdLoading = false;

    /**
     * The dialog put up just before an ad is shown; the previous one is dismissed before a new one
     * replaces it.
     */
    public LoadingDialog fullScreenDialog = null;
    /**
     * Matched in onResume by exact class name, so a subclass of a listed activity still gets
     * resume ads.
     */
    public final ArrayList<Class> disabledActivities = new ArrayList<>();

    /**
     * Synchronized so two threads racing on first use cannot each create an instance.
     */
    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /**
     * Posts a low-importance, auto-cancelling notification on the warning_ads channel. It uses
     * notification id 0 for splash and 1 for resume, so a newer warning of the same kind replaces
     * the older one.
     */
    public static void showTestAdWarning(Activity activity, String adUnitId, boolean isSplash) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "warning_ads");
        builder.setContentTitle("Found test ad id");
        // The conditional binds before the concatenation, so a splash warning shows only the
        // Splash Ads: prefix, while a resume warning appends the id.
        builder.setContentText(
                isSplash ? "Splash Ads: " : "AppResume Ads: " + adUnitId);
        builder.setSmallIcon(R.drawable.ic_warning);
        Notification notification = builder.build();
        NotificationManagerCompat helper = NotificationManagerCompat.from(activity);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Notification channels exist only from API 26; creating a channel that already exists
        // does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("warning_ads", "Warning Ads", NotificationManager.IMPORTANCE_LOW);
            helper.createNotificationChannel(channel);
        }
        helper.notify(isSplash ? 0 : 1, notification);
    }

    /**
     * The window is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 3 h 59 min ago passes. A load time
     * of 0, the initial value, gives a difference far past the window, so an unloaded slot reads
     * as stale.
     */
    public static boolean isLoadTimeValid(long loadTime) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;

        return (dateDifference < (numMilliSecondsPerHour * 4));
    }

    /**
     * The three availability checks share this shape. With isSplash true, each ignores its own
     * slot and tests splashAd against splashAdLoadTime.
     */
    public final boolean isFirstAdAvailable(boolean isSplash) {
        boolean wasLoadTimeLessThanNHoursAgo = isLoadTimeValid(isSplash ? splashAdLoadTime : firstAdLoadTime);
        Log.d("AppOpenManager", "isAdAvailable: " + wasLoadTimeLessThanNHoursAgo);
        return ((isSplash ? splashAd : firstAd) != null) && wasLoadTimeLessThanNHoursAgo;
    }

    public final boolean isSecondAdAvailable(boolean isSplash) {
        boolean wasLoadTimeLessThanNHoursAgo = isLoadTimeValid(isSplash ? splashAdLoadTime : secondAdLoadTime);
        Log.d("AppOpenManager", "isAdAvailable: " + wasLoadTimeLessThanNHoursAgo);
        return ((isSplash ? splashAd : secondAd) != null) && wasLoadTimeLessThanNHoursAgo;
    }

    public final boolean isThirdAdAvailable(boolean isSplash) {
        boolean wasLoadTimeLessThanNHoursAgo = isLoadTimeValid(isSplash ? splashAdLoadTime : thirdAdLoadTime);
        Log.d("AppOpenManager", "isAdAvailable: " + wasLoadTimeLessThanNHoursAgo);

        return ((isSplash ? splashAd : thirdAd) != null) && wasLoadTimeLessThanNHoursAgo;
    }

    /**
     * Starts loads only for slots without a fresh ad that are not already loading; the first unit
     * fills the thirdAd slot (shown first) and the third unit the firstAd slot. The loading flags stop
     * repeated resumes from issuing duplicate requests for the same slot.
     */
    public final void fetchAd(boolean isSplash) {
        Log.d("AppOpenManager", "fetchAd: isSplash = " + isSplash);
        // Returns early only when all three slots are fresh; if any slot is stale or empty, the
        // per-slot checks below decide what to load.
        if (isThirdAdAvailable(isSplash) && isFirstAdAvailable(isSplash) && isSecondAdAvailable(isSplash)) {
            return;
        }

        if (!isDisabled) {
            FirstAdLoadCallback firstAdLoadCallback = new FirstAdLoadCallback(this, isSplash);
            SecondAdLoadCallback secondAdLoadCallback = new SecondAdLoadCallback(this, isSplash);

            loadCallback = new ThirdAdLoadCallback(this, isSplash);

            AdRequest request = new AdRequest.Builder().build();

            // Each load needs a non-empty unit id, a stale target slot and no load already in
            // flight. The loading flag is set before the asynchronous load starts, so a resume
            // arriving mid-load is turned away.
            if (firstAdUnitId != null && !firstAdUnitId.isEmpty() && !isThirdAdAvailable(isSplash) && !firstAdLoading) {
                firstAdLoading = true;
                AppOpenAd.load(application, isSplash ? null : firstAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, firstAdLoadCallback);
            }

            if (secondAdUnitId != null && !secondAdUnitId.isEmpty() && !isSecondAdAvailable(isSplash) && !secondAdLoading) {
                secondAdLoading = true;
                AppOpenAd.load(application, isSplash ? null : secondAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, secondAdLoadCallback);
            }

            if (thirdAdUnitId != null && !thirdAdUnitId.isEmpty() && !isFirstAdAvailable(isSplash) && !thirdAdLoading) {
                thirdAdLoading = true;
                AppOpenAd.load(application, isSplash ? null : thirdAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            }

        }
        // The test-id warnings run on every call that passes the early return, even when
        // isDisabled blocked all loading. Each configured unit id is compared against the
        // R.array.list_id_test resource.
        if (currentActivity != null) {
            SharedState.getInstance();

            if (firstAdUnitId != null && !firstAdUnitId.isEmpty()) {
                String[] idTests = currentActivity.getResources().getStringArray(R.array.list_id_test);
                if (Arrays.asList(idTests).contains(isSplash ? null : firstAdUnitId)) {
                    showTestAdWarning(currentActivity, isSplash ? null : firstAdUnitId, isSplash);
                }
            }

            if (secondAdUnitId != null && !secondAdUnitId.isEmpty()) {
                String[] idTests = currentActivity.getResources().getStringArray(R.array.list_id_test);
                if (Arrays.asList(idTests).contains(isSplash ? null : secondAdUnitId)) {
                    showTestAdWarning(currentActivity, isSplash ? null : secondAdUnitId, isSplash);
                }
            }

            String[] idTests = currentActivity.getResources().getStringArray(R.array.list_id_test);
            if (Arrays.asList(idTests).contains(isSplash ? null : thirdAdUnitId)) {
                showTestAdWarning(currentActivity, isSplash ? null : thirdAdUnitId, isSplash);
            }
        }

    }

    public final void dismissLoadingDialog() {
        Dialog dialog = fullScreenDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                fullScreenDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        // The guards run in this order: initialized, an activity to show on, the resume switch, no
        // interstitial on screen, the one-shot skip, then the disabled-activity list. The first
        // guard that fails logs and returns.
        if (!initialized) {
            Log.d("AppOpenManager", "onResume: app not initialized");
            return;
        }
        if (currentActivity == null) {
            Log.d("AppOpenManager", "onResume: currentActivity is null");
            return;
        }
        if (!resumeEnabled) {
            Log.d("AppOpenManager", "onResume: app resume is disabled");
            return;
        }

        // Detect different Ads show at same time
        if (interstitialShowing) {
            Log.d("AppOpenManager", "onResume: interstitial is showing");
            return;
        }

        if (skipNextResume) {
            Log.d("AppOpenManager", "onResume:ad resume disable ad by action");
            skipNextResume = false;
            return;
        }

        // Check is Disable Activity
        for (Class clz : disabledActivities) {
            if (clz.getName().equals(currentActivity.getClass().getName())) {
                Log.d("AppOpenManager", "onStart: activity is disabled");
                return;
            }
        }

        Log.d("AppOpenManager", "onStart: show resume ads :" + currentActivity.getClass().getName());

        if (currentActivity != null) {
            SharedState.getInstance();

            final LifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.get();
            Log.d("AppOpenManager", "showAdIfAvailable: " + processLifecycleOwner.getLifecycle().getCurrentState());
            Log.d("AppOpenManager", "showAd isSplash: false");
            Lifecycle registry = processLifecycleOwner.getLifecycle();

            // Showing requires the process lifecycle to be at least STARTED; below that, the
            // method only logs.
            if (registry.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                // Freshness is tested only for the preferred slot: thirdAd if non-null, else
                // secondAd, else firstAd. Example: if thirdAd was loaded five hours ago, the check
                // fails and fetchAd runs even when a fresh secondAd is waiting.
                if (!isDisabled && (thirdAd != null ? isThirdAdAvailable(false)
                        : secondAd != null ? isSecondAdAvailable(false) : isFirstAdAvailable(false))) {
                    Log.d("AppOpenManager", "Will show ad isSplash:false");

                    if ((firstAd != null || secondAd != null || thirdAd != null) && currentActivity != null) {
                        SharedState.getInstance();

                        if (registry.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            // The old dialog is dismissed before a new one is built, so
                            // fullScreenDialog tracks a single loading dialog.
                            LoadingDialog dialog = null;
                            try {
                                this.dismissLoadingDialog();
                                dialog = this.fullScreenDialog = new LoadingDialog(currentActivity, 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The ad is still shown when the loading dialog could not be created
                            if (dialog != null) {
                                // If the dialog throws on show, the method returns and no ad is
                                // shown.
                                try {
                                    dialog.show();
                                } catch (Exception e) {
                                    return;
                                }
                            }

                            // Shows the same slot whose freshness was checked above, passing 1 for
                            // thirdAd, 2 for secondAd and 3 for firstAd to the content callback.
                            if (thirdAd != null) {
                                thirdAd.setFullScreenContentCallback(new AppOpenAdCallback(this, 1));
                                thirdAd.show(currentActivity);
                            } else if (secondAd != null) {
                                secondAd.setFullScreenContentCallback(new AppOpenAdCallback(this, 2));
                                secondAd.show(currentActivity);
                            } else if (firstAd != null) {
                                firstAd.setFullScreenContentCallback(new AppOpenAdCallback(this, 3));
                                firstAd.show(currentActivity);
                            }
                        }
                    }
                } else {
                    Log.d("AppOpenManager", "Ad is not ready");
                    // No fresh ad in the preferred slot, so loads are requested; a later ON_START
                    // can then show one.
                    fetchAd(false);
                }
            } else {
                Log.d("AppOpenManager", "showAdIfAvailable: return");
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.d("AppOpenManager", "onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.d("AppOpenManager", "onStop: app stop");
    }

    /**
     * Application.ActivityLifecycleCallback methods
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracked on start as well as on resume, so an ad has a host as soon as an activity
        // becomes visible.
        currentActivity = activity;
        Log.d("AppOpenManager", "onActivityStarted: " + currentActivity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Log.d("AppOpenManager", "onActivityResumed: " + currentActivity);
        // Skips the ad SDK's own AdActivity, so closing a full-screen ad does not start a fetch.
        // Every other resume tries to refill stale slots.
        if (!activity.getClass().getName().equals(AdActivity.class.getName())) {
            Log.d("AppOpenManager", "onActivityResumed 1: with " + activity.getClass().getName());
            fetchAd(false);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whichever activity is destroyed; the next start or resume sets it
        // again.
        currentActivity = null;
        Log.d("AppOpenManager", "onActivityDestroyed: null");
    }
}
