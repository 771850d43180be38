package app.ads.nativead

import ads.nativead.NativeAdConfig

/**
 * A native placement that is always enabled, as the preloads name it.
 */
class NativeAdUnit(adUnitId: String, layoutRes: Int) : NativeAdConfig(true, layoutRes, adUnitId)
