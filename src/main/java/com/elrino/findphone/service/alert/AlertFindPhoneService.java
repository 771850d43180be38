package com.elrino.findphone.service.alert;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleService;

import com.elrino.common.model.Language;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import holder.OverlayHolder;

import app.notify.NotificationHelper;

import overlay.OverlayClickListener;

import app.findphone.glue.ProviderLambda;

import app.torch.FeatureType;

/**
 * Foreground service that shows a full-screen overlay while it runs and removes it on destroy.
 */
public final class AlertFindPhoneService extends LifecycleService {
    public static final int IDLE_STATE;
    public OverlayHolder overlayHelper;

    static {
        IDLE_STATE = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        OverlayHolder overlayHolder = new OverlayHolder(this);
        View view = overlayHolder.overlayView;
        if (view == null) {
            WindowManager windowManager;

            // Inflated only when the helper has no overlay yet. If the window manager is null, the
            // view is kept but never added.
            view = LayoutInflater.from(overlayHolder.context).inflate(R.layout.layout_alert_find_phone, null, false);
            // 5122 combines the immersive-sticky, layout-fullscreen and hide-navigation system UI
            // flags.
            view.setSystemUiVisibility(5122);
            View turnOff = view.findViewById(R.id.imvTurnOff);
            if (turnOff != null) {
                turnOff.setOnClickListener(new OverlayClickListener(overlayHolder, 0));
            }
            overlayHolder.overlayView = view;
            windowManager = overlayHolder.windowManager;
            if (windowManager != null) {
                // API 26 and later require TYPE_APPLICATION_OVERLAY (2038), and older versions use
                // TYPE_PHONE (2002), which, unlike TYPE_SYSTEM_OVERLAY, takes touches.
                int windowType = Build.VERSION.SDK_INT >= 26 ? 2038 : 2002;
                // -1, -1 is MATCH_PARENT for both sides, and -3 is PixelFormat.TRANSLUCENT. The
                // flags argument is replaced on the next line.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-1, -1, windowType, 768, -3);
                layoutParams.flags = 512;
                layoutParams.gravity = 17;
                layoutParams.x = 0;
                layoutParams.y = 0;

                windowManager.addView(view, layoutParams);
            }
        }
        overlayHolder.provider = new ProviderLambda(this, 2);
        this.overlayHelper = overlayHolder;
    }

    @Override
    public final void onDestroy() {
        OverlayHolder overlayHolder = this.overlayHelper;
        if (overlayHolder != null) {
            View view = overlayHolder.overlayView;
            if (view != null) {
                WindowManager windowManager = overlayHolder.windowManager;
                if (windowManager != null) {
                    // The view is removed immediately and the reference cleared, so a later call
                    // finds no view and does nothing.
                    windowManager.removeViewImmediate(view);
                }
                overlayHolder.overlayView = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Language.Companion companion = Language.Companion;
        // The saved language is applied before the notification is built.
        companion.updateResources(this, companion.getCurrentLanguage().getLanguageCode());
        super.onStartCommand(intent, flags, startId);
        startForeground(1, NotificationHelper.buildNotification(this, FeatureType.Clappy));
        // 2 is START_NOT_STICKY: if the process is killed, the service is not recreated until it
        // is started again.
        return 2;
    }
}
