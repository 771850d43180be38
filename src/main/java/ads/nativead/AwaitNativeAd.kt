package ads.nativead

import ad.state.FailToLoad
import ad.state.Hidden
import ad.state.LoadedAd
import androidx.lifecycle.d1_2
import kotlinx.coroutines.launch

private suspend fun NativeAdLoader.awaitNativeAd() {
    // Only LoadedAd and FailToLoad are acted on; any other result is dropped.
    val adState = createSingleNative()
    when (adState) {
        is LoadedAd -> {
            if (cancelled.get()) {
                // Uses the ad's own load time, not the call time.
                lastRequestTime = adState.timeLoadedMs
                onResult(adState.nativeAd)
                logDebug("onNativeAdLoaded")
            } else {
                logDebug("onNativeAdLoaded not execute because has called cancel()")
            }
        }

        is FailToLoad -> {
            if (cancelled.get()) {
                // Hidden is emitted only while no current ad is held; the launch is not awaited.
                if (currentAd == null) {
                    d1_2.m(lifecycleOwner2).launch {
                        stateFlow.emit(Hidden)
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
