package clap

import com.elrino.findphone.service.detectionclap.ClapDetectionService
import app.torch.TorchBlinker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

suspend fun CoroutineScope.runFlashBlinkLoop(
    service: ClapDetectionService
) {
    // Keeps polling for a controller until the scope is cancelled.
    while (isActive) {
        // A null controller skips this pass and is checked again on the next iteration.
        val controller = service.flashController ?: continue
        // Blinks until the service's scope is cancelled.
        TorchBlinker(
            cameraHolder = controller
        ).blink()
    }
    service.flashRunning = false
}

/** The flash loop as the block the service launches in its lifecycle scope. */
class ClapDetectionLoop(private val service: ClapDetectionService, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.runFlashBlinkLoop(service)
}
