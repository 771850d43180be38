package app.valsatix

import ads.nativead.NativeAdConfig

/**
 * A native placement with a high-floor unit, tried before the all-price one.
 */
class ValsaTixAdConfig(
    val valsaTixId: String,
    val allPriceId: String,
    adUnitId: String,
    enabled: Boolean,
    layoutRes: Int
) : NativeAdConfig(enabled, layoutRes, adUnitId)
