/*
 * Blinks the first camera's torch, one second on and one second off, until the calling coroutine's
 * job stops being active.
 */
package app.torch

import android.hardware.camera2.CameraManager
import app.runtime.FlashlightPanelCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds

class TorchBlinker(private val cameraHolder: FlashlightPanelCallback) {

    suspend fun blink() {
        // Index 0 assumes at least one camera; an empty id list throws before any toggling.
        val cameraId = (cameraHolder.cameraManager as CameraManager).cameraIdList[0]
        while (true) {
            // Without a Job in the context this is null, not false, so only cancellation inside
            // delay ends the loop.
            if (coroutineContext[Job]?.isActive == false) {
                break
            }
            (cameraHolder.cameraManager as CameraManager).setTorchMode(cameraId, true)
            delay(1.seconds)
            (cameraHolder.cameraManager as CameraManager).setTorchMode(cameraId, false)
            delay(1.seconds)
        }
    }
}
