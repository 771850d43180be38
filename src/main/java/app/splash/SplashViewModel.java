/*
 * ViewModel holding a ready flag and a retry count across configuration changes.
 */
package app.splash;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {
    public boolean isReady;
    public int retryCount;
}
