/*
 * Specializes the base native ad loader for ValsaTix configs. A single native load first requests
 * the valsaTixId unit with the flag set. When that does not yield LoadedAd, it requests allPriceId
 * once and returns that result, whatever it is.
 */
package app.valsatix

import ad.state.AdLoadState
import ad.state.LoadedAd
import ads.nativead.NativeAdLoader
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

class ValsaTixPreloader(
    activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner,
    private val tixConfig: ValsaTixAdConfig
) : NativeAdLoader(activity, lifecycleOwner, tixConfig) {
    override suspend fun createSingleNative(): AdLoadState {
        val valsaTix = loadSingleNative(tixConfig.valsaTixId, true)
        logDebug("createNativeAdValsaTix: $valsaTix")
        return if (valsaTix is LoadedAd) {
            valsaTix
        } else {
            val allPrice = loadSingleNative(tixConfig.allPriceId, false)
            logDebug("createNativeAdAllPrice: $allPrice")
            allPrice
        }
    }
}
