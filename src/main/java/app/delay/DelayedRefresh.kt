package app.delay

import kotlinx.coroutines.delay

class DelayedRefresh(host: BaseActivity) {
    private val host: BaseActivity = host
    suspend fun refresh() {
        // Waits 1.5 s before reapplying system UI; cancelling during the wait skips it.
        delay(1500)
        host.applySystemUi()
    }
}
