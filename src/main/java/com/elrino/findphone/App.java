package com.elrino.findphone;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;

import app.ads.AdapterStatusLogger;
import app.ads.AppOpenManager;

import com.elrino.findphone.ui.screen.splash.SplashActivity;

import storage.AdsHolder;

/**
 * The application. Its signals tell the screens how far the start-up ad flow has come.
 */
public class App extends Application {
    /**
     * Set true once the splash's ad flow is over (the ad dismissed, or it failed).
     */
    public static final MutableLiveData<Boolean> adFlowDone = new MutableLiveData<>();
    /**
     * Set true once the splash's ads are done or given up.
     */
    public static final MutableLiveData<Boolean> splashAdsDone = new MutableLiveData<>();

    @Override
    public void onCreate() {
        super.onCreate();
        AdsHolder.init(this);
        // The ads SDK and the app-open ad manager are set up here, after the preferences.
        MobileAds.initialize(this, new AdapterStatusLogger());
        AppOpenManager appOpenManager = AppOpenManager.getInstance();
        appOpenManager.application = this;
        appOpenManager.firstAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
        appOpenManager.disabledActivities.add(SplashActivity.class);
        appOpenManager.disabledActivities.add(AdActivity.class);
        appOpenManager.initialized = true;
        registerActivityLifecycleCallbacks(appOpenManager);
        AppInitializer.getInstance(this).initializeComponent(ProcessLifecycleInitializer.class);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }
}
