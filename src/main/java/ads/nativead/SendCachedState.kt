/*
 * Emits a LoadedNative state wrapping the given ad data to stateFlow.
 */
package ads.nativead

import ad.state.LoadedNative
import ads.NativeAdData

internal suspend fun NativeAdLoader.sendCachedState(source: NativeAdData) {
    stateFlow.emit(LoadedNative(source))
}
