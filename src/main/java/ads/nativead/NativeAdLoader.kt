package ads.nativead

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.base.BaseAdLoader
import app.preload.AdCache
import app.preload.NativeAdListener
import app.ads.callback.AdListener
import app.util.ResultCache
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import app.ads.base.AdWrapper
import ad.state.AdLoadState
import ad.state.AdResult
import ad.state.AdState
import app.ads.state.IdleState
import ad.state.Loading
import app.ads.config.AppConfig
import app.pool.VisibilityPool

open class NativeAdLoader(
    private val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val config: NativeAdConfig
) : BaseAdLoader(activity, lifecycleOwner, config) {
	private val adPool = ResultCache(15)
	private val adCache = AdCache.getInstance()

	private val stateFlow = MutableStateFlow<AdState>(if (isOnline()) IdleState.READY else IdleState.DISABLED)
	private val requestCount = AtomicInteger(0)

	private val adListener = AdListener(null, adPool, false)
	private var lastRequestTime = -1L

	private var visibilityState = VisibilityPool.Gone

	private var adOption: NativeAdListener = NativeAdListener()

	var shimmerView: ShimmerFrameLayout? = null
	var container: FrameLayout? = null
	private var currentAd: AdWrapper? = null
	private var useCache: Boolean = false

	init {
		state.onEach {
			if (!isOnline()) stateFlow.value = IdleState.DISABLED
		}.launchIn(lifecycleOwner.lifecycleScope)

		// combine emits only after both flows have emitted once, then again on every new value
		// from either, and each emission triggers a load.
		state.combine(config.refreshFlow) { _, _ -> }
			.onEach { loadIfCached() }
			.launchIn(lifecycleOwner.lifecycleScope)

		// Observe state changes
		stateFlow.onEach { shimmerView?.applyVisibility(it == Loading) }.launchIn(lifecycleOwner.lifecycleScope)
		stateFlow.onEach { container?.applyVisibility(it != IdleState.DISABLED) }.launchIn(lifecycleOwner.lifecycleScope)
	}

	fun setOption(option: NativeAdListener) {
		adOption = option
	}

	fun cancel() {
		logDebug("cancel() called")
		cancelled.compareAndSet(true, false)
		lifecycleOwner.lifecycleScope.launch { adCache.cancelPreload(config) }
	}

	open suspend fun createSingleNative(): AdLoadState {
		val nativeAdState = loadSingleNative(config.adUnitId, false)
		logDebug("createSingleNative: $nativeAdState")
		return nativeAdState
	}

	suspend fun loadSingleNative(adUnitId: String, useCache: Boolean): AdLoadState =
		suspendCancellableCoroutine { continuation ->
			val start = System.currentTimeMillis()
			// lastRequestTime records when the finished request started, not when it finished.
			val localListener = AdListener({ result ->
				lastRequestTime = start
				continuation.safeResume(result)
			}, adPool, useCache)

			AppConfig.getInstance().loadNativeAd(activity, adUnitId, config.layoutType(), localListener)
		}

	// Resumes only while the waiting job is still active; failures are swallowed
	fun <T> CancellableContinuation<T>.safeResume(value: T) {
		runCatching {
			// A context without a Job counts as active. A second resume throws
			// IllegalStateException, which runCatching drops, so a listener firing twice cannot
			// crash.
			if (context[Job]?.isActive != false) {
				resume(value)
			}
		}
	}

	fun updateStateAndLoad() {
		if (isOnline()) {
			// Setting Loading shows the shimmer through the stateFlow observer.
			stateFlow.update { Loading }
			lifecycleOwner.lifecycleScope.launch {
				val result = createSingleNative()
				// A result without an ad reaches neither currentAd nor adOption.
				result.ad?.let { onResult(it) }
			}
		}
	}

	private fun loadIfCached() {
		if (useCache) {
			val preloader = adCache.getPreloader(config)

			// If preloading is in progress, wait for it to complete
			if (preloader != null && (preloader.requesting.get() || preloader.queue.isNotEmpty())) {
				// Waits for the preload without blocking the caller, then loads once. The return
				// keeps the load below from also running immediately.
				lifecycleOwner.lifecycleScope.launch {
					adCache.awaitPreload(config)
					updateStateAndLoad()
				}
				return
			}
		}

		// Continue with normal loading if no preloader is active
		updateStateAndLoad()
	}

	fun emitResult(result: AdResult) {
		lifecycleOwner.lifecycleScope.launch { adOption.onResult(result) }
	}

	private fun onResult(wrapper: AdWrapper) {
		wrapper
			.apply { isAvailable = config.layoutType() }
			.also { currentAd = it }
			.also { lifecycleOwner.lifecycleScope.launch { adOption.onAdLoaded(wrapper) } }
	}

	fun attachContainer(container: FrameLayout) {
		runCatching {
			this.container = container
			// The stateFlow observer does not re-emit for a container attached later, so the
			// offline hide is applied here directly. INITIALIZED and DESTROYED owners are skipped.
			if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED && !isOnline()) {
				container.applyVisibility(false)
			}
		}
	}

	fun attachShimmer(shimmerLayout: ShimmerFrameLayout) {
		runCatching {
			this.shimmerView = shimmerLayout
			if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED && !isOnline()) {
				shimmerLayout.applyVisibility(false)
			}
		}
	}

	fun View.applyVisibility(isCollapsible: Boolean) {
		// True always shows the view. False hides it as GONE or INVISIBLE, depending on
		// visibilityState, which starts as Gone.
		visibility = if (isCollapsible) View.VISIBLE else when (visibilityState) {
			VisibilityPool.Gone -> View.GONE
			VisibilityPool.Invisible -> View.INVISIBLE
		}
	}
}
