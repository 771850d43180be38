package app.preload

import ads.NativeAdData

/**
 * What a screen hears from its NativeAdLoader: each ad that is shown in its slot.
 */
open class NativeAdListener {
    open suspend fun onAdLoaded(ad: NativeAdData) {
    }
}
