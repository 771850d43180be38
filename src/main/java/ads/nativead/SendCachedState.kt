package ads.nativead

import ad.state.LoadedNative
import content.NativeAdContent

/**
 * Publishes the given content as LoadedNative; emit suspends.
 */
private suspend fun NativeAdLoader.sendCachedState(source: NativeAdContent) {
    stateFlow.emit(LoadedNative(source))
}
