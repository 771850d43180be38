package app.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The block FeatureFragment launches in its lifecycle scope.
 */
internal class ToolListCollector(private val owner: FeatureFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Hands each list of the view model's UI state to ObserveFeaturesSuspend, until the scope ends.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(lifecycleScope: CoroutineScope) {
        (owner.viewModel.value as FeatureViewModel).uiStateFlow.collectLatest(ObserveFeaturesSuspend(lifecycleScope, owner, null) as suspend (Any?) -> Unit)
    }
}
