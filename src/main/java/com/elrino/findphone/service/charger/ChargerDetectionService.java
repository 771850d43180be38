/*
 * Runs a foreground service that watches for the charger being unplugged. onCreate creates the
 * notification channel and the torch controller, then registers disconnectReceiver for
 * ACTION_POWER_DISCONNECTED. onStartCommand applies the saved language to resources and promotes
 * the service to the foreground under notification id 2. onDestroy undoes all of this in reverse:
 * it unregisters the receiver, releases the alert player, turns the torch off and clears
 * alertTriggered. The receiver is given a reference to this service when it is built.
 */
package com.elrino.findphone.service.charger;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.lifecycle.LifecycleService;

import com.elrino.common.model.Language;

import app.runtime.AppEventReceiver;
import app.runtime.FlashlightPanelCallback;

import app.torch.FeatureType;

import storage.AdsHolder;

import app.notify.NotificationHelper;

import helper.ServiceHelper;


public final class ChargerDetectionService extends LifecycleService {
    public final AdsHolder appPrefs;
    public final ServiceHelper alertPlayer = new ServiceHelper(17);
    public final AppEventReceiver disconnectReceiver;
    /**
     * Set in onCreate and nulled in onDestroy, so it is null before creation and after teardown.
     */
    public FlashlightPanelCallback flashController;
    public boolean alertTriggered;

    public ChargerDetectionService() {
        this.appPrefs = AdsHolder.getInstance();
        this.disconnectReceiver = new AppEventReceiver(this, 4);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        NotificationHelper.createChannel(this);
        this.flashController = new FlashlightPanelCallback(this);
        Context baseContext = getBaseContext();
        IntentFilter disconnectFilter = new IntentFilter(Intent.ACTION_POWER_DISCONNECTED);
        // Exported: the system sends the broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            baseContext.registerReceiver(this.disconnectReceiver, disconnectFilter, Context.RECEIVER_EXPORTED);
        } else {
            baseContext.registerReceiver(this.disconnectReceiver, disconnectFilter);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The service context delegates to the same base context used for registration in
        // onCreate, so this removes that registration. Without it, the receiver would stay
        // registered after the service is gone.
        unregisterReceiver(this.disconnectReceiver);
        this.alertPlayer.release();
        FlashlightPanelCallback flash = this.flashController;
        if (flash != null) flash.turnOffTorch();
        this.flashController = null;
        this.alertTriggered = false;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Language.Companion companion = Language.Companion;
        companion.updateResources(this, companion.getCurrentLanguage().getLanguageCode());
        try {
            Notification notification = NotificationHelper.buildNotification(this, FeatureType.ChangerDisconnect);
            // Stays 0 before API 34. From API 34 the service declares the special-use foreground
            // type.
            int fgsType = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                fgsType = ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
            }
            // The three-argument startForeground exists only from API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(2, notification, fgsType);
            } else {
                startForeground(2, notification);
            }
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (e instanceof ForegroundServiceStartNotAllowedException)) {
                e.printStackTrace();
            }
        }
        // The superclass forwards the start to the lifecycle and supplies the restart mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
