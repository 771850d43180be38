package scroll

import android.view.View
import android.widget.ListView

/** Scrolls a list while a drag holds near its edge, by a velocity that ramps up and down. */
interface ListAutoScroller {
    var animating: Boolean
    var needsReset: Boolean
    var needsCancel: Boolean
    val ramp: Ramp
    val targetView: View
    val listView: ListView
    fun shouldAnimate(): Boolean

    interface Ramp {
        var startTime: Long
        var stopTime: Long
        var deltaTime: Long
        var stopValue: Float
        val rampDownDuration: Int
        val targetVelocity: Float
        fun valueAt(currentTime: Long): Float
    }
}
