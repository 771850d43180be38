package posted

import scheduled.ScheduledCallback

/** Holds a callback that runs when it is dispatched. */
interface PostedCallback {
    val callback: ScheduledCallback.Trigger
}
