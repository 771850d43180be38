package app.splash

import com.elrino.findphone.ui.screen.splash.SplashActivity
import kotlinx.coroutines.delay

suspend fun SplashTimeoutCoroutine(activity: SplashActivity) {
    delay(30000)
    // A loaded interstitial keeps the splash open. Otherwise, after 30 s the splash moves on.
    if (activity.isInterLoaded) {
        return
    }
    activity.isInterDone = true
    activity.goToNextScreen()
}
