/*
 * Emits the shared Idle instance to stateFlow, and can be called only from this file.
 */
package ads.nativead

import ad.state.Idle

private suspend fun NativeAdLoader.sendIdleState() {
    stateFlow.emit(Idle.instance)
}
