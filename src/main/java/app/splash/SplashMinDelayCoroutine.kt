package app.splash

import com.elrino.findphone.ui.screen.splash.SplashActivity
import kotlinx.coroutines.delay

suspend fun SplashMinDelayCoroutine(elapsedMillis: Long, activity: SplashActivity) {
    // wait out the rest of the 5 s minimum
    delay(5000L - elapsedMillis)
    activity.onSplashMinDelayFinished()
}
