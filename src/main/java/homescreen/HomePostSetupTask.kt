package homescreen

import app.ui.home.ScreenViewModel
import com.elrino.findphone.ui.screen.home.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Run once Home is set up: publishes the nav bar's items in the home view model's state.
 */
class HomePostSetupTask(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel.value as ScreenViewModel
        viewModel.state.value = viewModel.repository.getNavBarItems(activity)
    }
}
