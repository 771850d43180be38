package app.ads.nativead

import ad.state.LoadedAd
import ads.nativead.NativeAdConfig
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import app.preload.NativeAdPreloader
import com.google.android.ump.UserMessagingPlatform

/**
 * The native preloads, one NativeAdPreloader a placement: NativeAdLoader takes its ads from here.
 */
class NativeAdPreloadManager {
    val preloaders: MutableMap<NativeAdConfig, NativeAdPreloader> = mutableMapOf()

    fun getPreloader(config: NativeAdConfig): NativeAdPreloader? = preloaders[config]

    /** Starts loading count ads for the placement into its preloader; a placement switched off asks for none. */
    fun preload(activity: Activity, config: NativeAdConfig, count: Int) {
        if (!config.isAllowed()) return
        preloaders.getOrPut(config) { NativeAdPreloader(config) }.requestAds(activity, count)
    }

    /** The next preloaded ad of the placement, left in place, or null. */
    fun getAd(config: NativeAdConfig): LoadedAd? = getPreloader(config)?.queue?.firstOrNull()

    /** Drops the placement's preloader, and with it what it holds. */
    fun cancelPreload(config: NativeAdConfig) {
        preloaders.remove(config)
    }

    companion object {
        private var instance: NativeAdPreloadManager? = null

        @JvmStatic
        fun getInstance(): NativeAdPreloadManager = instance ?: NativeAdPreloadManager().also { instance = it }

        /** Ads may be requested once consent allows it and the network is up. */
        @JvmStatic
        fun canRequestLoad(activity: Activity): Boolean {
            val network = (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            return UserMessagingPlatform.getConsentInformation(activity).canRequestAds() && network?.isConnected == true
        }
    }
}
