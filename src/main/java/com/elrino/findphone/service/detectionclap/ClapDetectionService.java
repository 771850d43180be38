/*
 * Listens to the microphone for claps and raises the find-phone alert. Each start command first
 * releases any recorder and analyzer left from an earlier start. It then opens a new 44100 Hz mono
 * 16-bit AudioRecord, starts it, and hands it to a ClapAnalyzer with this service as listener.
 * startAlert shows the overlay alert service when overlay drawing is allowed, plays the alert and
 * launches the flash loop once. onDestroy repeats the same teardown and stores PREF_FIND_MY_PHONE
 * as false.
 */
package com.elrino.findphone.service.detectionclap;

import androidx.core.content.ContextCompat;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleService;

import com.elrino.common.model.Language;
import com.elrino.findphone.service.alert.AlertFindPhoneService;

import app.runtime.FlashlightPanelCallback;

import app.torch.FeatureType;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import storage.AdsHolder;

import app.notify.NotificationHelper;

import clap.AudioRecorder;
import clap.ClapAnalyzer;
import clap.ClapDetectionCallback;
import clap.ClapDetectionLoop;

import util.MathUtils;

import helper.ServiceHelper;


public final class ClapDetectionService extends LifecycleService implements ClapDetectionCallback {
    public final AdsHolder appPrefs;
    public ClapAnalyzer clapAnalyzer;
    public AudioRecorder audioRecorder;
    /**
     * Set to 1 once onStartCommand sets up a recorder, and back to 0 in onDestroy.
     */
    public int detectorState;
    public FlashlightPanelCallback flashController;
    /**
     * Ensures startAlert launches the flash loop only once. No shown code sets it back to false.
     */
    public boolean flashRunning;
    public final ServiceHelper alertPlayer;

    public ClapDetectionService() {
        this.appPrefs = AdsHolder.getInstance();
        this.alertPlayer = new ServiceHelper(17);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.flashController = new FlashlightPanelCallback(this);
        NotificationHelper.createChannel(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SharedPreferences prefs = this.appPrefs.sharePref;
        Intrinsics.checkNotNullExpressionValue(prefs, "sharePref");
        SharedPreferences.Editor editor = prefs.edit();
        // ClappyActivity reads this key to set its switch, so the switch shows off after the
        // service stops.
        editor.putBoolean("PREF_FIND_MY_PHONE", false);
        editor.apply();
        AudioRecorder recorder = this.audioRecorder;
        if (recorder != null) {
            AudioRecord audioRecord = recorder.record;
            // Wrapped so that if stop or release throws, for example when the recorder never
            // started, the analyzer, alert player and torch below are still released.
            try {
                audioRecord.stop();
                audioRecord.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.audioRecorder = null;
        }
        ClapAnalyzer analyzer = this.clapAnalyzer;
        if (analyzer != null) {
            Handler handler = analyzer.handler;
            if (handler != null) {
                // Drops any queued poll so the analyzer stops reading from the recorder that was
                // just released.
                handler.removeCallbacks(analyzer.pollTask);
                analyzer.handler = null;
            }
            analyzer.recorder = null;
            this.clapAnalyzer = null;
        }
        this.alertPlayer.release();
        FlashlightPanelCallback flash = this.flashController;
        if (flash != null) flash.turnOffTorch();
        this.flashController = null;
        this.detectorState = 0;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Language.Companion companion = Language.Companion;
        companion.updateResources(this, companion.getCurrentLanguage().getLanguageCode());
        // Called first so the lifecycle sees the start. Its return value is ignored in favour of
        // START_NOT_STICKY.
        super.onStartCommand(intent, flags, startId);
        // Foreground promotion happens only when RECORD_AUDIO is held. The recorder setup below
        // runs either way.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO")
                != PackageManager.PERMISSION_DENIED) {
            try {
                Notification notification = NotificationHelper.buildNotification(this, FeatureType.Clappy);
                int micType = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    micType = ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(1, notification, micType);
                } else {
                    startForeground(1, notification);
                }
            } catch (Exception ex) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (ex instanceof ForegroundServiceStartNotAllowedException)) {
                    ex.printStackTrace();
                }
            }
        }
        // A repeated start command replaces the running detector. The old AudioRecord is released
        // before a new one opens the microphone.
        AudioRecorder oldRecorder = this.audioRecorder;
        if (oldRecorder != null) {
            AudioRecord audioRecord = oldRecorder.record;
            try {
                audioRecord.stop();
                audioRecord.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.audioRecorder = null;
        }
        ClapAnalyzer oldAnalyzer = this.clapAnalyzer;
        if (oldAnalyzer != null) {
            Handler handler = oldAnalyzer.handler;
            if (handler != null) {
                handler.removeCallbacks(oldAnalyzer.pollTask);
                oldAnalyzer.handler = null;
            }
            oldAnalyzer.recorder = null;
            this.clapAnalyzer = null;
        }
        this.detectorState = 1;
        AudioRecorder recorder = new AudioRecorder();
        // 2048 bytes holds 1024 16-bit mono samples, which is about 23 ms of audio at 44100 Hz
        // (1024 / 44100 ≈ 0.023 s).
        recorder.bufferSize = 2048;
        // The platform minimum is the internal buffer size, while reads go through the 2048-byte
        // buffer.
        int minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        recorder.record = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        recorder.buffer = new byte[2048];
        this.audioRecorder = recorder;
        recorder.start();
        // The analyzer reads from the recorder stored and started just above, so the recorder must
        // exist before this line.
        ClapAnalyzer newAnalyzer = new ClapAnalyzer(this.audioRecorder);
        this.clapAnalyzer = newAnalyzer;
        newAnalyzer.listener = this;
        newAnalyzer.start();
        String action = intent != null ? intent.getAction() : null;
        // The recorder and analyzer have already been started at this point. stopSelf leads to
        // onDestroy, which releases them again.
        if (Intrinsics.areEqual(action, "com.glorci.aiart.artgenerator.photoeditor.ACTION_STOP_SERVICE")) {
            // Removing the foreground state also removes the notification.
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        }
        // If the process is killed, the system does not recreate the service on its own.
        return START_NOT_STICKY;
    }

    /**
     * Triggered through ClapDetectionCallback when the analyzer reports a clap. The overlay alert
     * service starts only when drawing over other apps is allowed. Sound plays either way.
     */
    public final void startAlert() {
        if (Settings.canDrawOverlays(this)) {
            MathUtils.startServiceOf(this, AlertFindPhoneService.class);
        }
        this.alertPlayer.triggerAlert(this);
        // The flash loop runs only when flash is enabled in preferences and no loop has been
        // launched yet. It runs in the lifecycle scope, so it is cancelled when the service is
        // destroyed.
        if (this.appPrefs.sharePref.getBoolean("PREF_FLASH_STATUS", false) && !this.flashRunning) {
            this.flashRunning = true;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClapDetectionLoop(this, null));
        }
    }
}
