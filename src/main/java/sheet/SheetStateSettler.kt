package sheet

import androidx.customview.widget.ViewDragHelper

/** Settles a bottom sheet: keeps posting while its drag helper moves, then applies targetState. */
interface SheetStateSettler {
    var pending: Boolean
    val behavior: Any
    val dragHelper: ViewDragHelper?
    val targetState: Int
    fun settle(state: Int)
}
