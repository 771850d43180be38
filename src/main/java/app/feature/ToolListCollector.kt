package app.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class ToolListCollector(private val owner: FeatureFragment) {
    /**
     * Runs ObserveFeaturesSuspend against the view model's UI state and suspends until it returns.
     */
    suspend fun invoke(lifecycleScope: CoroutineScope) {
        withContext(owner.viewModel.uiStateFlow, ObserveFeaturesSuspend(lifecycleScope, owner))
    }
}
