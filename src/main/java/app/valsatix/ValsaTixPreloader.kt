package app.valsatix

import ad.state.AdLoadState
import ad.state.LoadedAd
import ads.nativead.NativeAdLoader
import app.delay.BaseActivity

class ValsaTixPreloader(
    activity: BaseActivity,
    lifecycleOwner: BaseActivity,
    val config: ValsaTixAdConfig
) : NativeAdLoader(activity, lifecycleOwner, config) {
    override suspend fun createSingleNative(): AdLoadState {
        val valsaTix = loadSingleNative(config.valsaTixId, true)
        logDebug("createNativeAdValsaTix: $valsaTix")
        // Tries the high-floor unit first; the all-price unit is tried only when that fails, and
        // its result is returned even if it also failed.
        val mainAdOrFailed = if (valsaTix is LoadedAd) {
            valsaTix
        } else {
            val allPrice = loadSingleNative(config.allPriceId, false)
            logDebug("createNativeAdAllPrice: $allPrice")
            allPrice
        }
        return mainAdOrFailed
    }
}
