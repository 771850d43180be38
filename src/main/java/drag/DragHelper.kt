package drag

/** A view drag helper whose drag state returns to idle after a settle. */
interface DragHelper {
    fun setDragState(state: Int)
}
