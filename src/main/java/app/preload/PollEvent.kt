package app.preload

import ads.NativeAdData

/**
 * Progress of a NativeAdPreloader: idle, one ad queued, the request settled, or nothing asked.
 */
sealed class PollEvent

data class PollItem(val nativeAd: NativeAdData) : PollEvent()

object PollNext : PollEvent()

object PollIdle : PollEvent()

object PollDone : PollEvent()
