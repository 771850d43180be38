package homescreen

import app.ui.home.ScreenListUpdater
import app.ui.home.ScreenViewModel
import com.elrino.findphone.ui.screen.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Hands each list of the home view model's state to ScreenListUpdater, which fills the nav bar.
 */
class HomeStateCollector(private val viewModel: ScreenViewModel, private val activity: HomeActivity) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.collectLatest(ScreenListUpdater(activity, null) as suspend (Any?) -> Unit)
    }
}
