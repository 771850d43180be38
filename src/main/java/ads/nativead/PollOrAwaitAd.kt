package ads.nativead

import ad.state.LoadedAd
import ad.state.Loading
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import preload.NativeAdCache
import app.preload.NativeAdPreloader

private suspend fun NativeAdLoader.pollOrAwaitAd() {
    // Without a preloader for this config key, a fresh load runs.
    val preloader = adCache.preloaders[NativeAdCache.keyOf(config)]
    val cached: LoadedAd? = if (preloader == null) {
        null
    } else if (preloader.pool.isEmpty()) {
        // Nothing pooled yet: wait for the running preload, if any
        if (preloader.isLoading.get()) {
            val loadedAds = preloader.loadedAds.asStateFlow()
            coroutineScope {
                // first() checks the current value too, so this returns at once if loading already
                // stopped; the pool may still be empty, giving null.
                loadedAds.first { !preloader.isLoading.get() }
                preloader.pool.removeFirstOrNull()
            }
        } else {
            null
        }
    } else {
        val polled = preloader.pool.removeFirstOrNull()
        NativeAdPreloader.log("POLL => $polled")
        // Taking an ad from the pool starts loading its replacement.
        preloader.preloadNext()
        polled
    }
    if (cached != null) {
        logDebug("pollOrAwaitAdNative")

        val poolSize = adCache.preloaders[NativeAdCache.keyOf(config)]?.pool?.toList() ?: emptyList()
        // A drained pool sets Loading before the cached ad is delivered.
        if (poolSize.isEmpty()) {
            stateFlow.update { Loading }
        }
        val loadedTime = cached.timeLoadedMs
        lastRequestTime = loadedTime
        onResult(cached.nativeAd)
    } else {
        updateStateAndLoad()
    }
}
