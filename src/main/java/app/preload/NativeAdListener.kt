package app.preload

import ads.NativeAdData

/**
 * What a screen hears from its NativeAdLoader: each ad that is shown in its slot. With
 * preloadAfterShow, preloadCount more ads are asked for once the preload is empty (DispatchLambda
 * kind 2).
 */
open class NativeAdListener(val preloadAfterShow: Boolean = false, val preloadCount: Int = 1) {
    open suspend fun onAdLoaded(ad: NativeAdData) {
    }
}
