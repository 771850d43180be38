/*
 * Holds one tool entry whose type is one of the companion's string constants; unlike NavBarModel,
 * isSoon defaults to true, so an entry built without it is marked soon.
 */
package com.elrino.findphone.model

data class ToolModel(
    val name: String,
    val icon: Int,
    val type: String,
    val isSoon: Boolean = true
) {
    companion object {
        const val CLAPPY_TOOL = "CLAPPY_TOOL"
        const val WHISTLE_TOOL = "WHISTLE_TOOL"
        const val CHARGER_TOOL = "CHARGER_TOOL"
        const val TOUCH_TOOL = "TOUCH_TOOL"
        const val APP_BLOCK_TOOL = "APP_BLOCK_TOOL"
        const val BATTERY_ALERT_TOOL = "BATTERY_ALERT_TOOL"
        const val CALLER_TOOL = "CALLER_TOOL"
        const val CHILD_MODE_TOOL = "CHILD_MODE_TOOL"
    }
}
