/*
 * Publishes the fixed list of tool entries for one page into the view model's events holder,
 * picking the entries by the screen type given at construction. It runs as a suspend block that
 * FeatureFragment launches, and it finishes after one assignment. Titles are read from string
 * resources through the given context, so that context must be able to resolve them. Each entry
 * also carries an icon resource and a string key.
 */
package app.feature

import android.content.Context
import com.elrino.findphone.model.NavBarModel
import com.elrino.findphone.model.ToolModel
import com.findmyphone.claptohand.phonefinder.phonelocation.R
import kotlinx.coroutines.CoroutineScope

/**
 * The block FeatureFragment launches in the view model's scope: it publishes the page's tools.
 */
internal class ToolListBuilder(
    private val viewModel: FeatureViewModel,
    private val screenType: Int,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is never used, and nothing here suspends, so the list is set at once on
     * whatever dispatcher the launching scope uses.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Read once; the single write below is the only change this block makes to it.
        val events = viewModel.events

        // Each call replaces the whole list. Any screen type other than 11 or 22 publishes an empty
        // list instead of keeping the previous one.
        events.value = when (screenType) {
            // Three tools. Only the first passes false as its fourth argument; the other two leave
            // that parameter to ToolModel's default.
            NavBarModel.TYPE_SECURE_DEVICE -> {
                arrayListOf(
                    ToolModel(
                        context.getString(R.string.home_tool_find_my_phone_title),
                        R.drawable.ic_clap,
                        "CLAPPY_TOOL",
                        false
                    ),
                    ToolModel(
                        context.getString(R.string.home_tool_whistle),
                        R.drawable.ic_whistle,
                        "WHISTLE_TOOL"
                    ),
                    ToolModel(
                        context.getString(R.string.home_tool_do_not_touch),
                        R.drawable.ic_touch,
                        "TOUCH_TOOL"
                    )
                )
            }

            // Four tools, built the same way: only the charger entry passes false, and the rest
            // use the default.
            NavBarModel.TYPE_BATTERY -> {
                // The list keeps the order written here, charger first and app block last.
                arrayListOf(
                    ToolModel(
                        context.getString(R.string.home_tool_charger),
                        R.drawable.ic_charger,
                        "CHARGER_TOOL",
                        false
                    ),
                    ToolModel(
                        context.getString(R.string.home_tool_battery_alert),
                        R.drawable.ic_battery_alert,
                        "BATTERY_ALERT_TOOL"
                    ),
                    ToolModel(
                        context.getString(R.string.home_tool_child_mode),
                        R.drawable.ic_child_mode,
                        "CHILD_MODE_TOOL"
                    ),
                    ToolModel(
                        context.getString(R.string.home_tool_app_block),
                        R.drawable.ic_app_blook,
                        "APP_BLOCK_TOOL"
                    )
                )
            }

            else -> emptyList()
        }
    }
}
