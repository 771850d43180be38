package ads.nativead

import ad.state.Idle

/**
 * Publishes Idle on stateFlow; emit suspends, so callers need a coroutine.
 */
private suspend fun NativeAdLoader.sendLoadingState() {
    stateFlow.emit(Idle.instance)
}
