/*
 * Gives the splash a 30 s limit. The function waits, then navigates only if no interstitial has
 * loaded by then, and the class exposes that call as a suspend lambda taking a CoroutineScope.
 */
package app.splash

import com.elrino.findphone.ui.screen.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun SplashTimeoutCoroutine(activity: SplashActivity) {
    delay(30000)
    // An interstitial that loaded in time leaves navigation untouched here.
    if (activity.isInterLoaded) {
        return
    }
    activity.isInterDone = true
    activity.goToNextScreen()
}

/** The 30 s safety as the block ConsentResultHandler launches in the splash's scope. */
class SplashTimeoutCoroutine(private val activity: SplashActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SplashTimeoutCoroutine(activity)
}
