package clap;

import android.os.Handler;
import android.os.Looper;

import app.runtime.MultiTaskRunnable;

/**
 * Polls the recorder and counts claps: a clap is a buffer whose peak rises above the threshold
 * after a quieter one. Each clap schedules the count check (MultiTaskRunnable kind 13) for when
 * the claps stop; a sequence is cut after RESET_MS.
 */
public final class ClapAnalyzer {
    static final int CLAP_THRESHOLD = 20000;
    static final long POLL_MS = 20L;
    static final long CHECK_DELAY_MS = 700L;
    static final long RESET_MS = 4000L;
    public AudioRecorder recorder;
    public Handler handler;
    public ClapDetectionCallback listener;
    public int clapCount;
    public boolean loud;
    public final Runnable countCheck = new MultiTaskRunnable(this, 13);
    public final Runnable resetRunnable = () -> this.clapCount = 0;
    public final Runnable pollTask = this::poll;

    public ClapAnalyzer(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public final void start() {
        this.handler = new Handler(Looper.getMainLooper());
        this.handler.post(this.pollTask);
    }

    final void poll() {
        Handler handler = this.handler;
        if (handler == null || this.recorder == null) {
            return;
        }
        boolean wasLoud = this.loud;
        this.loud = this.recorder.readPeak() > CLAP_THRESHOLD;
        if (this.loud && !wasLoud) {
            if (this.clapCount++ == 0) {
                handler.removeCallbacks(this.resetRunnable);
                handler.postDelayed(this.resetRunnable, RESET_MS);
            }
            handler.removeCallbacks(this.countCheck);
            handler.postDelayed(this.countCheck, CHECK_DELAY_MS);
        }
        handler.postDelayed(this.pollTask, POLL_MS);
    }
}
