package ads.nativead

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.valsatix.ValsaTixAdConfig
import app.valsatix.ValsaTixPreloader

/**
 * Builds the native placements and their loaders: with the high floor on, the high-floor unit is
 * tried before the all-price one.
 */
object AdLoaderFactory {
    @JvmStatic
    fun createNativeConfig(
        adUnitId: String, highFloorId: String, allPriceId: String,
        highEnabled: Boolean, enabled: Boolean, layoutRes: Int
    ): NativeAdConfig =
        if (highEnabled) ValsaTixAdConfig(highFloorId, allPriceId, adUnitId, enabled, layoutRes)
        else NativeAdConfig(enabled, layoutRes, adUnitId)

    @JvmStatic
    fun createNativeLoader(activity: FragmentActivity, owner: LifecycleOwner, config: NativeAdConfig): NativeAdLoader =
        if (config is ValsaTixAdConfig) ValsaTixPreloader(activity, owner, config)
        else NativeAdLoader(activity, owner, config)
}
