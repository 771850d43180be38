package support

/** A drop-down list view that resolves a pending hover on its next frame. */
interface DropDownList {
    var pendingHoverRunnable: Runnable?
    fun drawableStateChanged()
}
