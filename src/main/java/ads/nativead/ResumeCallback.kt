package ads.nativead

import ad.state.AdLoadState
import app.preload.NativeAdPreloader
import kotlinx.coroutines.CancellableContinuation

/**
 * Hands a preload's result to the coroutine waiting for it; kind 1 is the only kind.
 */
class ResumeCallback(
    private val preloader: NativeAdPreloader,
    private val continuation: CancellableContinuation<AdLoadState>,
    private val startMs: Long,
    private val kind: Int
) : (AdLoadState) -> Unit {
    override fun invoke(result: AdLoadState) {
        preloader.logInfo("result in ${System.currentTimeMillis() - startMs} ms: $result")
        NativeAdPreloader.resumeSafely(result, continuation)
    }
}
