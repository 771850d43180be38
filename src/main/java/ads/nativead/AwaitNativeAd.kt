/*
 * Requests one native ad and acts on it only while the loader is still started: a loaded ad
 * records its load time and goes to onResult, and a failure emits Hidden if no ad is showing.
 * Results that arrive once started is false are only logged.
 */
package ads.nativead

import ad.state.FailToLoad
import ad.state.Hidden
import ad.state.LoadedAd
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal suspend fun NativeAdLoader.awaitNativeAd() {
    val adState = createSingleNative()
    when (adState) {
        is LoadedAd -> {
            if (started.get()) {
                lastRequestTime = adState.timeLoadedMs
                onResult(adState.nativeAd)
                logDebug("onNativeAdLoaded")
            } else {
                logDebug("onNativeAdLoaded not execute because has called cancel()")
            }
        }

        is FailToLoad -> {
            if (started.get()) {
                // A failure hides the slot only when nothing is displayed, so an ad already shown
                // stays up.
                if (currentAd == null) {
                    lifecycleOwner.lifecycleScope.launch {
                        stateFlow.emit(Hidden.instance)
                    }
                }
                logDebug("onAdFailedToLoad")
            } else {
                logDebug("onAdFailedToLoad not execute because has called cancel()")
            }
        }

        else -> {}
    }

    logDebug("createNativeAds")
}
