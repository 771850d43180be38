/*
 * Runs the splash screen's ad start-up through one function object whose typeLambda picks the job:
 * building the splash banner helper, requesting the splash ads, or switching to test ads. Each ad
 * is gated by a flag in AdsHolder's shared preferences, and most of these flags default to true,
 * so a device with no stored values gets the banner and the high-priority interstitial. Results
 * flow back to SplashActivity through state it owns (adsReadyState, isInterDone, countDownTimer),
 * through the global App.splashAdsDone and through callbacks the activity hands in. Timers and
 * delayed tasks put time limits on each wait, and a start with no network waits 3 s in a coroutine
 * before moving on.
 */
package app.splash

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ads.AdmobManager
import app.ads.InterLoadCallback
import app.ads.PriorityInterCallback
import app.ads.ProxyAdCallback
import app.ads.SplashTimeoutTask
import app.ads.banner.BannerAdConfig
import app.ads.banner.BannerAdView
import app.ads.banner.BaseAdConfig
import app.ads.banner.FloorBannerAdHelper
import app.ads.config.AdmobInterCallbackAdapter
import app.ads.config.AdsManager
import app.ads.config.MaxInterCallbackAdapter
import app.ads.logging.AdLoggingManager
import app.ads.max.MaxInterManager
import app.ads.nativead.NativeAdPreloadManager
import app.preload.NativeAdPreloader
import app.ads.nativead.NativeAdUnit
import app.navigation.OnboardingLauncher
import storage.AdsHolder
import timing.TimingDefaults
import com.elrino.findphone.App
import com.elrino.findphone.ui.screen.splash.SplashActivity
import com.findmyphone.claptohand.phonefinder.phonelocation.R
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * typeLambda is fixed per instance. invoke with 0 returns a banner helper; any other value runs
 * launchAds, where 1 starts the ad flow and anything else turns on test mode. For example,
 * typeLambda 2 ends in the test-mode toast.
 */
class SplashAdLauncher(
    private val activity: SplashActivity,
    private val typeLambda: Int
) : () -> Any {

    /**
     * Works only through side effects on the activity and the ad singletons and returns nothing;
     * invoke calls it for every kind other than 0.
     */
    fun launchAds() {
        when (typeLambda) {
            1 -> {
                //Kiểm tra nếu có kết nối mạng
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // If there is no connected network, no ad is requested. The flow goes to the else
                // at the end, which launches SplashFallbackCoroutine in the activity's
                // lifecycleScope, so the 3 s wait is cancelled if the activity is destroyed first.
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    val adsReadyState = activity.adsReadyState

                    // 1. Ads banner
                    if (AdsHolder.getInstance().sharePref.getBoolean("banner_splash", true)) {
                        // adsReadyState is set to false here, while the other branch sets it to
                        // true at once, so its value shows whether a banner is still pending.
                        activity.binding.flBannerAds.visibility = View.VISIBLE
                        adsReadyState.value = false
                        activity.bannerAdHelper.attachContainer(activity.binding.flBannerAds)
                        // ProxyAdCallback is added to adCallbacks before requestAd is called, so
                        // it is already registered whenever the request reports back.
                        activity.bannerAdHelper.adCallbacks.add(
                            ProxyAdCallback(
                                activity,
                                2
                            )
                        )
                        activity.bannerAdHelper.requestAd()
                        // startInterTimeout is only reached when the splash banner is enabled.
                        activity.startInterTimeout()
                        //3. Count down timer fallback
                        val bannerTimeoutMs = TimingDefaults.DEFAULT.intervalNanos
                            .toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds
                        // The fallback length is the default interval converted from nanoseconds
                        // and truncated to whole milliseconds; for example, 2,500,000,900 ns gives
                        // 2500 ms. The timer is stored on the activity before start(), so the
                        // activity holds the running instance.
                        val timer = SplashCountDownTimer(activity, bannerTimeoutMs, 0)
                        activity.countDownTimer = timer
                        timer.start()
                    } else {
                        // Without a banner there is nothing to wait for, so readiness is true at
                        // once and the container takes no layout space.
                        adsReadyState.value = true
                        activity.binding.flBannerAds.visibility = View.GONE
                    }

                    // 2. Ads inter
                    if (AdsHolder.getInstance().sharePref.getBoolean("inter_splash", true)) {
                        // inter_splash_high (default true) picks the priority path with
                        // PriorityInterCallback; false uses the AdmobInterCallbackAdapter path.
                        // Both then branch on the mediation provider.
                        val interHigh = AdsHolder.getInstance().sharePref.getBoolean("inter_splash_high", true)
                        val interCallback = activity.interCallback
                        if (interHigh) {
                            Log.d("SplashActivity", "requestLoadAdInter: valsatix")
                            // mediation provider of the ad config
                            val provider = AdsManager.getInstance().adConfig.mediationProvider
                            // Provider 0 selects AdMob and 1 selects MaxInterManager; no other
                            // value starts a load in this branch. The MAX adapter gets 1 here and
                            // 0 on the normal path.
                            if (provider != 0) {
                                if (provider == 1) {
                                    MaxInterManager.getInstance().loadSplashInterstitial(
                                        activity,
                                        MaxInterCallbackAdapter(interCallback, 1)
                                    )
                                }
                            } else {
                                // The activity's interCallback is wrapped in one
                                // PriorityInterCallback, which is then shared by both timeout
                                // tasks and the load callback.
                                val admob = AdmobManager.getInstance()
                                val priorityCallback = PriorityInterCallback(admob, activity, interCallback)
                                // AdmobManager is a singleton, so its timeout and failure flags
                                // are cleared before the new load and values from an earlier
                                // splash don't carry over.
                                admob.isSplashTimeout = false
                                admob.isPriorityFailed = false
                                Log.i("ElrinoAdmob", "loadSplashInterstitialAdsPriority: ")
                                Log.i(
                                    "ElrinoAdmob",
                                    "loadSplashInterstitialAdsPriority start time loading:" +
                                        Calendar.getInstance().timeInMillis +
                                        "    ShowLoadingSplash:" + admob.isShowLoadingSplash
                                )
                                AdLoggingManager.getInstance()
                                // Handler() binds to the calling thread's Looper. This 5 s task
                                // (mode 0) is posted on a handler that nothing keeps. The 30 s
                                // task (mode 1) below is kept on AdmobManager together with its
                                // handler, so that pending runnable stays reachable after this
                                // method returns.
                                Handler().postDelayed(
                                    SplashTimeoutTask(admob, activity, priorityCallback, 0),
                                    5000L
                                )
                                val timeoutHandler = Handler()
                                admob.priorityTimeoutHandler = timeoutHandler
                                val timeoutRunnable = SplashTimeoutTask(admob, activity, priorityCallback, 1)
                                admob.priorityTimeoutRunnable = timeoutRunnable
                                timeoutHandler.postDelayed(timeoutRunnable, 30000L)
                                // isShowLoadingSplash is set only after both tasks are posted and
                                // just before the load; the log above prints the value it had
                                // before.
                                admob.isShowLoadingSplash = true
                                // InterLoadCallback receives the same priorityCallback the timeout
                                // tasks hold, so load results and timeouts report to one place.
                                admob.loadInterstitialAd(
                                    activity,
                                    "ca-app-pub-0000000000000000/0000000003",
                                    InterLoadCallback(admob, activity, priorityCallback)
                                )
                            }
                        } else {
                            // The normal path mirrors the priority one, but it clears
                            // isSplashFailed instead of isPriorityFailed and stores its 30 s task
                            // in splashTimeoutHandler and splashTimeoutRunnable.
                            Log.d("SplashActivity", "requestLoadAdInter: normal")
                            val provider = AdsManager.getInstance().adConfig.mediationProvider
                            if (provider != 0) {
                                if (provider == 1) {
                                    MaxInterManager.getInstance().loadSplashInterstitial(
                                        activity,
                                        MaxInterCallbackAdapter(interCallback, 0)
                                    )
                                }
                            } else {
                                val admob = AdmobManager.getInstance()
                                val splashCallback = AdmobInterCallbackAdapter(interCallback, 0)
                                admob.isSplashTimeout = false
                                admob.isSplashFailed = false
                                Log.i(
                                    "ElrinoAdmob",
                                    "loadSplashInterstitalAds  start time loading:" +
                                        Calendar.getInstance().timeInMillis +
                                        "    ShowLoadingSplash:" + admob.isShowLoadingSplash
                                )
                                AdLoggingManager.getInstance()
                                Handler().postDelayed(
                                    SplashTimeoutTask(admob, activity, splashCallback, 0),
                                    5000L
                                )
                                val timeoutHandler = Handler()
                                admob.splashTimeoutHandler = timeoutHandler
                                val timeoutRunnable = SplashTimeoutTask(admob, activity, splashCallback, 1)
                                admob.splashTimeoutRunnable = timeoutRunnable
                                timeoutHandler.postDelayed(timeoutRunnable, 30000L)
                                admob.isShowLoadingSplash = true
                                admob.loadInterstitialAd(
                                    activity,
                                    "ca-app-pub-0000000000000000/0000000004",
                                    InterLoadCallback(admob, activity, splashCallback)
                                )
                            }
                        }
                    } else {
                        // With the splash interstitial off, everything is marked done and
                        // navigation starts right away; prepareNextScreen below still runs
                        // afterwards.
                        activity.isInterDone = true
                        adsReadyState.value = true
                        App.splashAdsDone.value = true
                        activity.goToNextScreen()
                    }

                    // Runs on every connected path: after the inter request, or after
                    // goToNextScreen when the interstitial is off.
                    activity.prepareNextScreen()

                    // PREF_LFO_VIEW_DONE defaults to false, so until it is stored as true the
                    // language screen's native ads are preloaded here; otherwise the onboarding or
                    // native_security preload is chosen below.
                    if (!AdsHolder.getInstance().sharePref.getBoolean("PREF_LFO_VIEW_DONE", false)) {
                        // native ads for the language screen
                        val id = if (AdsHolder.getInstance().sharePref.getBoolean("ui_ads_native_lfo1", false)) {
                            // ui_ads_native_lfo1 (default false) selects the small native layout;
                            // the duplicate config below always uses the full one.
                            R.layout.layout_native_lfo_small
                        } else {
                            R.layout.layout_native_lfo
                        }
                        // The first and third unit ids are the same, and the two booleans come
                        // from native_language_high and native_language, both defaulting to true.
                        val config = ads.nativead.AdLoaderFactory.createNativeConfig(
                            "ca-app-pub-0000000000000000/0000000005",
                            "ca-app-pub-0000000000000000/0000000006",
                            "ca-app-pub-0000000000000000/0000000005",
                            AdsHolder.getInstance().sharePref.getBoolean("native_language_high", true),
                            AdsHolder.getInstance().sharePref.getBoolean("native_language", true),
                            id
                        )
                        NativeAdPreloadManager.getInstance().preload(activity, config, 1)
                        // second language screen native ads
                        if (AdsHolder.getInstance().sharePref.getBoolean("enable_language_dup", true)) {
                            // Built only when enable_language_dup is on (default true); it
                            // preloads through the same manager with the same third argument, 1.
                            val dupConfig = ads.nativead.AdLoaderFactory.createNativeConfig(
                                "ca-app-pub-0000000000000000/0000000007",
                                "ca-app-pub-0000000000000000/0000000008",
                                "ca-app-pub-0000000000000000/0000000007",
                                AdsHolder.getInstance().sharePref.getBoolean("native_language_dup_high", true),
                                AdsHolder.getInstance().sharePref.getBoolean("native_language_dup", true),
                                R.layout.layout_native_lfo
                            )
                            NativeAdPreloadManager.getInstance().preload(activity, dupConfig, 1)
                        }
                    } else {
                        activity.prepareNextScreen()
                        if (!AdsHolder.getInstance().sharePref.getBoolean("PREF_ONBOARDING_VIEW_DONE", false)) {
                            // Until onboarding has been seen (PREF_ONBOARDING_VIEW_DONE, false by
                            // default), the onboarding preload runs; after that, native_security
                            // decides whether the small native unit is preloaded.
                            OnboardingLauncher.preloadOnboarding(activity)
                        } else if (AdsHolder.getInstance().sharePref.getBoolean("native_security", true)) {
                            val preloadManager = NativeAdPreloadManager.getInstance()
                            // When canRequestLoad is false, the preload is skipped and only a
                            // debug line is logged.
                            if (!NativeAdPreloadManager.canRequestLoad(activity)) {
                                Log.d("NativeAdPreload", "Do not preload because canRequestLoad = false")
                            } else {
                                val adUnit = NativeAdUnit(
                                    "ca-app-pub-0000000000000000/0000000001",
                                    R.layout.layout_native_small
                                )
                                val preloaders = preloadManager.preloaders
                                // Preloaders are kept in the manager's map keyed by NativeAdUnit:
                                // an existing one is reused, otherwise a new one is created and
                                // stored before requestAds. OnboardingFragment runs the same steps
                                // on its last page.
                                val preloader = preloaders[adUnit] ?: NativeAdPreloader(adUnit)
                                preloaders[adUnit] = preloader
                                preloader.requestAds(activity, 1)
                            }
                        }
                    }
                } else activity.lifecycleScope.launch { SplashFallbackCoroutine(activity) }
            }

            else -> {
                // Any kind other than 1 that reaches launchAds shows a toast and sets
                // AdsManager.isTestMode.
                Toast.makeText(activity, "Change to tester ad mode", Toast.LENGTH_SHORT).show()
                AdsManager.getInstance().isTestMode = true
            }
        }
    }

    /**
     * Returns the banner helper for kind 0 and Unit for every other kind, which is why the return
     * type is Any.
     */
    override fun invoke(): Any {
        when(typeLambda) {
            0 -> {
                // banner_splash_high (default true) picks BannerAdConfig; otherwise BaseAdConfig
                // with a single unit id is used. Either way the config carries the banner_splash
                // flag.
                val adConfig = if (AdsHolder.getInstance().sharePref.getBoolean("banner_splash_high", true)) {
                    BannerAdConfig(AdsHolder.getInstance().sharePref.getBoolean("banner_splash", true))
                } else {
                    BaseAdConfig(
                        "ca-app-pub-0000000000000000/0000000002",
                        AdsHolder.getInstance().sharePref.getBoolean("banner_splash", true)
                    )
                }
                // The helper type follows the config chosen above: FloorBannerAdHelper for
                // BannerAdConfig and BannerAdView for the single-id config. The activity fills two
                // constructor arguments in each.
                return if (adConfig is BannerAdConfig) {
                    FloorBannerAdHelper(activity, activity, adConfig)
                } else {
                    BannerAdView(activity, activity, adConfig)
                }
            }
            else -> {
                launchAds()
                return Unit
            }
        }
    }
}
