/*
 * Serves an ad from the config's preloader when it can. It either takes a queued ad and requests
 * one replacement, or waits for a running preload to finish. With no preloader, or nothing
 * obtained, it falls back to updateStateAndLoad.
 */
package ads.nativead

import ad.state.LoadedAd
import ad.state.Loading
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun NativeAdLoader.pollOrAwaitAd() {
    val preloader = adCache.getPreloader(config)
    val cached: LoadedAd? = if (preloader == null) {
        null
    } else if (preloader.queue.isEmpty()) {
        // Nothing pooled yet: wait for the running preload, if any
        if (preloader.requesting.get()) {
            val events = preloader.events.asStateFlow()
            coroutineScope {
                // Suspends until an event is seen with requesting false, then takes the head of
                // the queue, which is null if the preload pooled nothing.
                events.first { !preloader.requesting.get() }
                preloader.queue.removeFirstOrNull()
            }
        } else {
            null
        }
    } else {
        val polled = preloader.queue.removeFirstOrNull()
        preloader.logInfo("POLL => $polled")
        // Requests exactly one ad so the pool refills after each poll.
        preloader.requestAds(activity, 1)
        polled
    }
    if (cached != null) {
        logDebug("pollOrAwaitAdNative")

        val remaining = adCache.getPreloader(config)?.queue?.toList() ?: emptyList()
        // Taking the last pooled ad sets Loading.
        if (remaining.isEmpty()) {
            stateFlow.update { Loading.instance }
        }
        lastRequestTime = cached.timeLoadedMs
        onResult(cached.nativeAd)
    } else {
        updateStateAndLoad()
    }
}
