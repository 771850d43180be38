package app.delay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The coroutine InsetsListener launches in the activity's scope.
 */
class DelayedRefresh(private val host: BaseActivity<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refresh()
    suspend fun refresh() {
        // Waits 1.5 s before reapplying system UI; cancelling during the wait skips it.
        delay(1500)
        host.applySystemUi()
    }
}
