package com.elrino.findphone.ui.screen.splash

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import ads.AdsManager
import app.ads.AdmobManager
import app.ads.AppOpenManager
import app.ads.InterstitialCallback
import app.ads.PriorityInterCallback
import app.ads.banner.BannerAdView
import app.databinding.SplashBaseBinding
import app.delay.BaseActivity
import app.splash.ConsentResultHandler
import app.splash.SplashAdCallback
import app.splash.SplashAdLauncher
import app.splash.SplashCountDownTimer
import app.splash.SplashMinDelayCoroutine
import com.elrino.findphone.ui.screen.home.HomeActivity
import com.elrino.findphone.ui.screen.onboarding.OnboardingActivity
import com.findmyphone.claptohand.phonefinder.phonelocation.R
import kotlinx.coroutines.launch
import storage.AdsHolder

/**
 * The launcher. It asks for consent once, waits for billing (7 s while unpaid), shows the splash
 * banner and interstitial, and then moves on once: to the language screen until it is done, then
 * to onboarding until it is done, else to Home.
 */
class SplashActivity : BaseActivity<SplashBaseBinding>() {
    @JvmField var consentRequested = false
    @JvmField var adHandled = false
    @JvmField var isStopped = false
    @JvmField var bannerLoaded = false
    @JvmField var isInterDone = false
    /** A splash interstitial is loaded and waits to show, or is on screen. */
    val isInterLoaded: Boolean
        get() = AdmobManager.getInstance().splashInterstitial != null || AppOpenManager.getInstance().interstitialShowing
    /** True once the banner phase needs no more waiting (banner off, offline). */
    @JvmField val adsReadyState = MutableLiveData<Boolean>()
    /** True once the banner timers ran out. */
    @JvmField val timeoutState = MutableLiveData<Boolean>()
    @JvmField var countDownTimer: SplashCountDownTimer? = null
    val bannerAdHelper by lazy { SplashAdLauncher(this, 0).invoke() as BannerAdView }
    /** Hears the splash interstitial: closed, failed to show, or go on without it. */
    @JvmField val interCallback = SplashAdCallback(this, 1)
    private val startTime = SystemClock.elapsedRealtime()
    private var nextScreen: Class<*>? = null
    private var minDelayStarted = false
    private var movedOn = false
    private var moveWhenStarted = false

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onBeforeInflate() {
        ConsentResultHandler(this, 1).invoke(true)
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
        if (moveWhenStarted) openNextScreen()
    }

    /** Back from the background: an interstitial that could not show there shows now, then the splash moves on. */
    override fun onRestart() {
        super.onRestart()
        AdmobManager.getInstance().showSplashWhenFail(this, InterstitialCallback(PriorityInterCallback(AdmobManager.getInstance(), this, interCallback), 1))
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    /** The 30 s safety: unless an interstitial is loaded, the splash moves on then. */
    fun startInterTimeout() {
        ConsentResultHandler(this, 0).invoke(true)
    }

    /** The splash shows no progress bar; its timers call this on each step. */
    fun updateProgress() {
    }

    /** Moves on once the banner phase and the interstitial's load are over. */
    fun checkNextAction() {
        if ((adsReadyState.value == true || timeoutState.value == true) && (adHandled || isInterDone)) {
            goToNextScreen()
        }
    }

    /** Moves on after the rest of the 5 s minimum. */
    fun goToNextScreen() {
        if (minDelayStarted) return
        minDelayStarted = true
        lifecycleScope.launch { SplashMinDelayCoroutine(SystemClock.elapsedRealtime() - startTime, this@SplashActivity) }
    }

    fun onSplashMinDelayFinished() {
        openNextScreen()
    }

    fun prepareNextScreen() {
        val prefs = AdsHolder.getInstance().sharePref
        nextScreen = when {
            !prefs.getBoolean("PREF_LFO_VIEW_DONE", false) -> null
            !prefs.getBoolean("PREF_ONBOARDING_VIEW_DONE", false) -> OnboardingActivity::class.java
            else -> HomeActivity::class.java
        }
    }

    /** Opens the next screen, once; while stopped it waits for the splash to start again. */
    fun openNextScreen() {
        if (movedOn) return
        if (isStopped) {
            moveWhenStarted = true
            return
        }
        movedOn = true
        countDownTimer?.cancel()
        prepareNextScreen()
        val screen = nextScreen
        if (screen == null) {
            AdsManager.startLanguageActivity(this, "SCREEN_1", null, false)
        } else {
            startActivity(Intent(this, screen))
        }
        finish()
    }

    companion object {
        const val SPLASH_STATE = 0
    }
}
