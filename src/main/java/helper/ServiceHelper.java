/*
 * triggerAlert starts the vibration first, then the alarm player, and keeps each in a field;
 * release stops and clears both, so the next triggerAlert starts the alert afresh.
 */
package helper;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * The alert player shared by the clap and charger services: the device's alarm sound, looping,
 * and a repeating vibration, until release(). A second trigger while it sounds changes nothing.
 */
public final class ServiceHelper {
    /**
     * Timings in milliseconds: no delay, 800 on, 400 off; repeat index 0 loops the whole pattern.
     */
    private static final long[] VIBRATION_PATTERN = {0L, 800L, 400L};
    public final int kind;
    public MediaPlayer player;
    public Vibrator vibrator;

    public ServiceHelper(int kind) {
        this.kind = kind;
    }

    public final void triggerAlert(Context context) {
        // The vibrator, not the player, is the guard, so even when the sound failed to start, a
        // repeat call returns here.
        if (this.vibrator != null) {
            return;
        }
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older devices use the array overload with the same
        // repeat index.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.vibrator.vibrate(VibrationEffect.createWaveform(VIBRATION_PATTERN, 0));
        } else {
            this.vibrator.vibrate(VIBRATION_PATTERN, 0);
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            mediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            mediaPlayer.setLooping(true);
            // prepare() is synchronous, so start() follows at once; player is set only after
            // start() succeeds.
            mediaPlayer.prepare();
            mediaPlayer.start();
            this.player = mediaPlayer;
        } catch (Exception e) {
            // A device without an alarm sound still vibrates.
            mediaPlayer.release();
        }
    }

    public final void release() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            this.player = null;
        }
        if (this.vibrator != null) {
            this.vibrator.cancel();
            this.vibrator = null;
        }
    }
}
