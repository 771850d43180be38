/*
 * Shows a full-screen overlay window while the service runs and removes it when the service is
 * destroyed. onCreate builds an AdErrorResult holder, inflates layout_alert_find_phone into it and
 * wires the imvTurnOff click to an OverlayClickListener. It then adds the view through the
 * holder's WindowManager and stores a ProviderLambda as the holder's turnOffAction. onStartCommand
 * applies the current language and calls startForeground with a Clappy notification, and onDestroy
 * detaches the overlay through the holder kept in overlayHelper.
 */
package com.elrino.findphone.service.alert;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleService;

import com.elrino.common.model.Language;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import holder.AdErrorResult;

import app.notify.NotificationHelper;

import overlay.OverlayClickListener;

import app.findphone.glue.ProviderLambda;

import app.torch.FeatureType;

public final class AlertFindPhoneService extends LifecycleService {
    public static final int IDLE_STATE;
    /**
     * Assigned at the end of onCreate and read by onDestroy to detach the overlay; it stays null
     * until onCreate finishes.
     */
    public AdErrorResult overlayHelper;

    static {
        IDLE_STATE = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AdErrorResult overlayHolder = new AdErrorResult(this);
        View view = overlayHolder.overlayView;
        // Inflation and attaching happen only when the holder has no overlay view yet, so a view
        // the holder already carries is not added a second time.
        if (view == null) {
            view = LayoutInflater.from(overlayHolder.context).inflate(R.layout.layout_alert_find_phone, null, false);
            // These flags hide the navigation bar and lay the content out behind the system bars;
            // with IMMERSIVE_STICKY, bars revealed by a swipe hide again on their own.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            View turnOff = view.findViewById(R.id.imvTurnOff);
            if (turnOff != null) {
                turnOff.setOnClickListener(new OverlayClickListener(overlayHolder, 0));
            }
            overlayHolder.overlayView = view;
            WindowManager windowManager = overlayHolder.windowManager;
            // With no WindowManager the inflated view is still stored on the holder but never
            // shown, and onDestroy then skips the removal for the same reason.
            if (windowManager != null) {
                // API 26 and later require TYPE_APPLICATION_OVERLAY, and older versions use
                // TYPE_PHONE, which, unlike TYPE_SYSTEM_OVERLAY, takes touches.
                int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                // The flags argument is replaced on the next line.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, windowType,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        PixelFormat.TRANSLUCENT);
                // Only FLAG_LAYOUT_NO_LIMITS remains, so the window may extend past the screen
                // edges, and without FLAG_NOT_FOCUSABLE it can take input focus.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                // Centered with zero x and y offsets, so the full-size window is placed without
                // any shift.
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.x = 0;
                layoutParams.y = 0;

                windowManager.addView(view, layoutParams);
            }
        }
        // Assigned whether or not the view was inflated here, so the holder carries a turn-off
        // action once onCreate returns.
        overlayHolder.turnOffAction = new ProviderLambda(this, 2);
        this.overlayHelper = overlayHolder;
    }

    @Override
    public final void onDestroy() {
        AdErrorResult overlayHolder = this.overlayHelper;
        if (overlayHolder != null) {
            View view = overlayHolder.overlayView;
            if (view != null) {
                WindowManager windowManager = overlayHolder.windowManager;
                if (windowManager != null) {
                    // The view is removed synchronously, before super.onDestroy, and the holder's
                    // reference is cleared so the same view is not removed twice.
                    windowManager.removeViewImmediate(view);
                }
                overlayHolder.overlayView = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Resources are updated with the current language code before the notification is built,
        // so the notification is built only after that update.
        Language.Companion companion = Language.Companion;
        companion.updateResources(this, companion.getCurrentLanguage().getLanguageCode());
        super.onStartCommand(intent, flags, startId);
        // Notification id 1 is reused on every start command, so repeated starts replace the same
        // notification instead of adding new ones.
        startForeground(1, NotificationHelper.buildNotification(this, FeatureType.Clappy));
        // If the process is killed, the service is not recreated until it is started again.
        return START_NOT_STICKY;
    }
}
