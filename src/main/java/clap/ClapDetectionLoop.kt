package clap

import com.elrino.findphone.service.detectionclap.ClapDetectionService
import app.torch.TorchBlinker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.runClapDetectionLoop(
    service: ClapDetectionService
) {
    // Keeps polling for a controller until the scope is cancelled.
    while (isActive) {
        // A null controller skips this pass and is checked again on the next iteration.
        val controller = service.flashController ?: continue
        // Waits for all children launched inside before looping again.
        coroutineScope {
            TorchBlinker(
                cameraController = controller
            )
        }
    }
    service.flashRunning = false
}
