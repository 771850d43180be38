/*
 * One-argument callback taking a Boolean, whose behaviour is chosen by mode. Mode 0 launches a
 * SplashTimeoutCoroutine in the activity's lifecycle scope when the result is true. Any other
 * mode, on true, sets AppOpenManager resume from the open_resume preference and requests a
 * consent-info update at most once per activity, guarded by consentRequested. Then, whatever the
 * result, it creates the InAppUpdateManager singleton and its preferences on first use and reads
 * the update settings from AdsHolder preferences. invoke casts its argument to Boolean and returns
 * Unit.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AppOpenManager;
import app.ads.ConsentManager;
import app.ads.ConsentUpdateListener;

import callbacks.ActivityCallback;

import com.elrino.findphone.ui.screen.splash.SplashActivity;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.InAppUpdateManager;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import storage.AdsHolder;

public final class ConsentResultHandler extends Lambda implements Function1 {
    public final int mode;
    public final SplashActivity activity;

    public ConsentResultHandler(SplashActivity splashActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = splashActivity;
    }

    public final void onResult(Boolean result) {
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Unboxing throws NullPointerException on null; false does nothing in this mode.
                if (result) {
                    // The lifecycle scope cancels the coroutine when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashTimeoutCoroutine(splashActivity, null));
                }
                return;
            default:
                if (result) {
                    // open_resume defaults to true when the key is absent, so resume is enabled
                    // unless the preference is explicitly false.
                    if (AdsHolder.getInstance().sharePref.getBoolean("open_resume", true)) {
                        AppOpenManager.getInstance().resumeEnabled = true;
                    } else {
                        AppOpenManager.getInstance().resumeEnabled = false;
                    }
                    if (!splashActivity.consentRequested) {
                        // Set before the request, so a second true result on the same activity
                        // does not start another consent update.
                        splashActivity.consentRequested = true;
                        ConsentManager consentManager = new ConsentManager(splashActivity);
                        ActivityCallback callback = new ActivityCallback(splashActivity, 8);
                        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                                .setTagForUnderAgeOfConsent(false).build();
                        // The same manager and callback back both the success and the failure
                        // listener; consentInformation is stored on the manager before the request
                        // is sent.
                        Activity consentActivity = consentManager.activity;
                        (consentManager.consentInformation = UserMessagingPlatform.getConsentInformation(consentActivity.getApplicationContext()))
                                .requestConsentInfoUpdate(consentActivity, parameters, new ConsentUpdateListener(consentManager, callback), new ConsentUpdateListener(consentManager, callback));
                    }
                }
                // Runs on both true and false results; the singleton and its prefs are created
                // only the first time.
                if (InAppUpdateManager.instance == null) {
                    InAppUpdateManager.instance = new InAppUpdateManager();
                    if (InAppUpdateManager.prefs == null) {
                        SharedPreferences sharedPreferences = splashActivity.getSharedPreferences("in_app_update_prefs", Context.MODE_PRIVATE);
                        InAppUpdateManager.prefs = sharedPreferences;
                    }
                    FirebaseAnalytics.getInstance(splashActivity);
                }
                AdsHolder.getInstance().sharePref.getString("update_app", "off_pop_up_update");
                AdsHolder.getInstance().sharePref.getInt("optional_update_times_show", 1);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Cast throws ClassCastException if anything but a Boolean is passed.
        onResult((Boolean) obj);
        return Unit.INSTANCE;
    }
}
