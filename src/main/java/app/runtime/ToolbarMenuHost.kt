package app.runtime

import android.view.Menu
import android.view.Window
import androidx.appcompat.widget.DecorToolbar

/**
 * A toolbar used as the action bar: the toolbar's wrapper, whose menu the window callback fills.
 */
class ToolbarMenuHost(val toolbarWrapper: DecorToolbar, val windowCallback: Window.Callback) {
    fun obtainMenu(): Menu = toolbarWrapper.menu
}
