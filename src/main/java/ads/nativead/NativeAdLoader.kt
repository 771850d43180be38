package ads.nativead

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.base.BaseAdLoader
import app.ads.nativead.NativeAdPreloadManager
import app.preload.NativeAdListener
import listener.PoolAdListener
import pool.RequestPool
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import ads.NativeAdData
import ad.state.AdLoadState
import ad.state.AdResult
import ad.state.AdState
import ad.state.Hidden
import ad.state.Idle
import ad.state.Loading
import ad.state.LoadedNative
import app.ads.config.AppConfig
import app.pool.VisibilityPool

open class NativeAdLoader(
    val activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner,
    val config: NativeAdConfig
) : BaseAdLoader(activity, lifecycleOwner, config) {
	private val adPool = RequestPool(15)
	val adCache = NativeAdPreloadManager.getInstance()

	internal val stateFlow = MutableStateFlow<AdState>(if (canRequestAd()) Idle.instance else Hidden.instance)
	private val requestCount = AtomicInteger(0)

	private val adListener = PoolAdListener(null, adPool, false)
	var lastRequestTime = -1L

	private var visibilityState = VisibilityPool.Gone

	private var adOption: NativeAdListener = NativeAdListener()

	/** Reloads the shown ad each time the owner resumes. */
	var autoRefresh = false

	var shimmerView: ShimmerFrameLayout? = null
	var container: FrameLayout? = null
	internal var currentAd: NativeAdData? = null
	var useCache: Boolean = false

	init {
		state.onEach {
			if (!canRequestAd()) stateFlow.value = Hidden.instance
			if (autoRefresh && it == Lifecycle.Event.ON_RESUME && currentAd != null) loadIfCached()
		}.launchIn(lifecycleOwner.lifecycleScope)

		// Each request loads once.
		config.refreshFlow
			.onEach { loadIfCached() }
			.launchIn(lifecycleOwner.lifecycleScope)

		// Observe state changes
		stateFlow.onEach { shimmerView?.applyVisibility(it == Loading.instance) }.launchIn(lifecycleOwner.lifecycleScope)
		stateFlow.onEach { container?.applyVisibility(it != Hidden.instance) }.launchIn(lifecycleOwner.lifecycleScope)
		stateFlow.onEach { if (it is LoadedNative) container?.let { view -> it.adNative.showIn(view) } }.launchIn(lifecycleOwner.lifecycleScope)
	}

	fun setOption(option: NativeAdListener) {
		adOption = option
	}

	fun cancel() {
		logDebug("cancel() called")
		started.compareAndSet(true, false)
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
			val localListener = PoolAdListener({ result ->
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
		if (canRequestAd()) {
			// Setting Loading shows the shimmer through the stateFlow observer.
			stateFlow.update { Loading.instance }
			lifecycleOwner.lifecycleScope.launch {
				awaitNativeAd()
			}
		}
	}

	private fun loadIfCached() {
		if (useCache) {
			val preloader = adCache.getPreloader(config)

			// If preloading is in progress, wait for it to complete
			if (preloader != null && (preloader.requesting.get() || preloader.queue.isNotEmpty())) {
				// Takes a preloaded ad, waiting for a running preload if need be, without blocking
				// the caller; only without one does it load. The return keeps the load below from
				// also running immediately.
				lifecycleOwner.lifecycleScope.launch {
					pollOrAwaitAd()
				}
				return
			}
		}

		// Continue with normal loading if no preloader is active
		updateStateAndLoad()
	}

	/** Requests an ad for the slot (the screens pass Failed.instance). */
	fun emitResult(result: AdResult) {
		started.set(true)
		lifecycleOwner.lifecycleScope.launch { config.refreshFlow.emit(result) }
	}

	internal fun onResult(wrapper: NativeAdData) {
		wrapper
			.apply { layoutRes = config.layoutType() }
			.also { currentAd = it }
			.also { lifecycleOwner.lifecycleScope.launch { sendCachedState(wrapper); adOption.onAdLoaded(wrapper) } }
	}

	fun attachContainer(container: FrameLayout) {
		runCatching {
			this.container = container
			// The stateFlow observer does not re-emit for a container attached later, so the
			// offline or flag-off hide is applied here directly, from onCreate on. DESTROYED owners are skipped.
			if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.INITIALIZED..Lifecycle.State.RESUMED && !canRequestAd()) {
				container.applyVisibility(false)
			}
		}
	}

	fun attachShimmer(shimmerLayout: ShimmerFrameLayout) {
		runCatching {
			this.shimmerView = shimmerLayout
			if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.INITIALIZED..Lifecycle.State.RESUMED && !canRequestAd()) {
				shimmerLayout.applyVisibility(false)
			}
		}
	}

	fun View.applyVisibility(visible: Boolean) {
		// True always shows the view. False hides it as GONE or INVISIBLE, depending on
		// visibilityState, which starts as Gone.
		visibility = if (visible) View.VISIBLE else when (visibilityState) {
			VisibilityPool.Gone -> View.GONE
			VisibilityPool.Invisible -> View.INVISIBLE
		}
	}
}
