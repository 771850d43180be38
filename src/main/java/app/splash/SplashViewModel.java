package app.splash;

import androidx.lifecycle.j1_2;

/**
 * State holder for a readiness flag and a retry count, starting at false and 0.
 */
public final class SplashViewModel extends j1_2 {
    public boolean isReady;
    public int retryCount;
}
