/*
 * After a fixed 3 s wait, marks the splash ads finished on the activity and globally, then
 * navigates onward.
 */
package app.splash

import com.elrino.findphone.App
import com.elrino.findphone.ui.screen.splash.SplashActivity
import kotlinx.coroutines.delay

suspend fun SplashFallbackCoroutine(activity:SplashActivity) {
    delay(3000)
    activity.isInterDone = true
    activity.adsReadyState.value = true
    App.splashAdsDone.value = true
    activity.goToNextScreen()
}
