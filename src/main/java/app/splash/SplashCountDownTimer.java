package app.splash;

import android.os.CountDownTimer;

import com.elrino.findphone.ui.screen.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

import timing.TimingDefaults;

/**
 * Splash timer with two modes. Mode 0 waits up to 10 s for the ad; mode 1 is a 3 s follow-up once
 * the ad is ready.
 */
public final class SplashCountDownTimer extends CountDownTimer {
    public final int mode;
    public final SplashActivity activity;

    /**
     * tickIntervalMs is the tick interval; the total length comes from the mode.
     */
    public SplashCountDownTimer(SplashActivity splashActivity, long tickIntervalMs, int mode) {
        // Mode 1 counts down 3 s, any other mode 10 s
        super(mode != 1 ? 10000 : 3000, tickIntervalMs);
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0:
                // When the ad is ready, countDownTimer is replaced by a mode 1 timer ticking at
                // the TimingDefaults interval, converted from nanoseconds to ms. Otherwise the
                // timeout is flagged and the next action checked.
                if (splashActivity.bannerLoaded) {
                    splashActivity.updateProgress();
                    long interval = TimeUnit.NANOSECONDS.toMillis(TimingDefaults.DEFAULT.intervalNanos);
                    (splashActivity.countDownTimer = new SplashCountDownTimer(splashActivity, interval, 1)).start();
                } else {
                    splashActivity.timeoutState.setValue(Boolean.TRUE);
                    splashActivity.checkNextAction();
                }
                splashActivity.updateProgress();
                return;
            default:
                // When a mode 1 timer ends, it always flags the timeout and moves on, whatever the
                // ad state.
                splashActivity.timeoutState.setValue(Boolean.TRUE);
                splashActivity.checkNextAction();
                splashActivity.updateProgress();
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                SplashActivity splashActivity = this.activity;
                // Mode 0 starts the mode 1 timer from any tick that sees the ad ready, not only at
                // the end; it stops itself first, so it hands over once.
                if (splashActivity.bannerLoaded) {
                    cancel();
                    splashActivity.updateProgress();
                    splashActivity.updateProgress();
                    long interval = TimeUnit.NANOSECONDS.toMillis(TimingDefaults.DEFAULT.intervalNanos);
                    (splashActivity.countDownTimer = new SplashCountDownTimer(splashActivity, interval, 1)).start();
                }
                return;
            default:
                return;
        }
    }
}
