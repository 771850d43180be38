/*
 * Loads native ads in batches on the main dispatcher and hands them out through a queue and a
 * StateFlow of poll events. requestAds launches one coroutine per ad. Each coroutine suspends in
 * fetchAd until the loader's callback resumes its continuation, then appends a successful ad to
 * queue and publishes PollItem. The counters pendingCount and loadedCount add up across every
 * batch and are never reset here, so PollNext fires when every result requested so far has
 * settled. ModeCollector removes ads from queue when it sees PollItem or PollNext.
 */
package app.preload

import ad.state.AdLoadState
import ad.state.FailToLoad
import ad.state.LoadedAd
import ads.nativead.NativeAdConfig
import ads.nativead.ResumeCallback
import app.ads.config.AppConfig
import app.ads.nativead.NativeAdUnit
import app.valsatix.ValsaTixAdConfig
import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import listener.PoolAdListener
import pool.RequestPool

class NativeAdPreloader(config: NativeAdConfig) {
    private val request: NativeAdConfig = config
    private val pool = RequestPool(MAX_POOL)
    val events = MutableStateFlow<PollEvent>(PollIdle)
    val state = MutableLiveData<PollEvent>(PollIdle)
    val queue = ArrayDeque<LoadedAd>()
    internal val requesting = AtomicBoolean(false)
    private val scope = CoroutineScope(Dispatchers.Main)
    private val loadedCount = AtomicInteger(0)
    /**
     * Starts as a no-op, and each requestAds call replaces it with a setter on events.
     */
    private var onReady: (PollEvent) -> Unit = { }
    private val pendingCount = AtomicInteger(0)

    fun requestAds(activity: Activity, count: Int) {
        // A StateFlow keeps only the latest event and skips a value equal to the current one, so
        // each batch starts from PollIdle and its PollNext is told after an earlier batch's too.
        onReady = { events.value = it }
        events.value = PollIdle
        logInfo("requestAd: $request - buffer:$count")
        // Totals add up across calls, so a call of 2 after a call of 3 makes the target 5.
        pendingCount.addAndGet(count)
        requesting.set(true)
        // On a fresh preloader, a count of 0 publishes PollDone at once and starts no loads.
        if (pendingCount.get() == 0) {
            onReady(PollDone)
        }
        // Results may arrive in any order, and a collector may see fewer PollItem events than ads
        // queued, because a StateFlow keeps only its latest value.
        repeat(count) {
            scope.launch {
                when (val result = loadAd(activity, request)) {
                    is LoadedAd -> {
                        // A result that arrives once the settled count is already above the target
                        // is dropped without being queued or counted.
                        if (loadedCount.get() > pendingCount.get()) {
                            return@launch
                        } else {
                            queue.addLast(result)
                            logQueueSize()
                            onReady(PollItem(result.nativeAd))
                            // Example: two calls of 3 before any result settles make the pending
                            // total 6; PollNext fires when the sixth result settles, loaded or
                            // failed. requesting is cleared first, as a waiter told of PollNext
                            // reads it at once.
                            if (loadedCount.incrementAndGet() == pendingCount.get()) {
                                requesting.set(false)
                                onReady(PollNext)
                            }
                        }
                    }

                    is FailToLoad -> {
                        if (loadedCount.get() > pendingCount.get()) {
                            return@launch
                        } else {
                            // A failure still counts toward the target, so a batch where every
                            // load fails still ends with PollNext but queues nothing.
                            if (loadedCount.incrementAndGet() == pendingCount.get()) {
                                requesting.set(false)
                                onReady(PollNext)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the ad unit id by config subtype. A ValsaTixAdConfig tries valsaTixId first with the
     * flag set and falls back to allPriceId only when that result is not LoadedAd.
     */
    private suspend fun loadAd(activity: Activity, request: NativeAdConfig): AdLoadState {
        return when (request) {
            is NativeAdUnit -> {
                val result = fetchAd(activity, request.adUnitId, request.layoutType(), false)
                if (result is LoadedAd) {
                    logInfo("loaded nativeAd single:" + request.javaClass.simpleName + " " + request.adUnitId)
                }
                result
            }

            is ValsaTixAdConfig -> {
                val high = fetchAd(activity, request.valsaTixId, request.layoutType(), true)
                if (high is LoadedAd) {
                    logInfo("loaded nativeAd ValsaTix:" + request.javaClass.simpleName + " " + request.valsaTixId)
                    high
                } else {
                    val all = fetchAd(activity, request.allPriceId, request.layoutType(), false)
                    if (all is LoadedAd) {
                        logInfo("loaded nativeAd AllPrice:" + request.javaClass.simpleName + " " + request.allPriceId)
                    }
                    all
                }
            }

            else -> fetchAd(activity, request.adUnitId, request.layoutType(), false)
        }

    }

    /**
     * Turns the callback-based loader into a suspend call by passing the continuation inside
     * ResumeCallback, with the start time. The coroutine stays suspended until that continuation
     * is resumed.
     */
    private suspend fun fetchAd(
        activity: Activity, id: String, layoutRes: Int,
        valsaTix: Boolean,
    ): AdLoadState = suspendCancellableCoroutine { cont ->
        AppConfig.getInstance().loadNativeAd(
            activity, id, layoutRes, PoolAdListener(
                ResumeCallback(
                    this,
                    cont,
                    System.currentTimeMillis(),
                    1
                ), pool, valsaTix
            )
        )
    }

    fun logInfo(msg: String) {
        Log.d(TAG, "[INFO] $msg")
    }

    fun logQueueSize() {
        logInfo("size of queue: ${queue.size}")
    }

    companion object {
        private const val TAG: String = "NativeAdPreload_INFO"
        private const val MAX_POOL: Int = 15

        fun resumeSafely(
            result: AdLoadState,
            cont: CancellableContinuation<AdLoadState>
        ) {
            // Resume only while the waiting job is still active.
            runCatching {
                // A continuation whose context holds no Job also resumes, because null is not
                // false. runCatching swallows the exception thrown by resuming a continuation that
                // was already resumed.
                if (cont.context[Job]?.isActive != false) cont.resume(result)
            }
        }
    }
}
