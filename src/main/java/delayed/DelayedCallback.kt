package delayed

import scheduled.ScheduledCallback

/** Holds a callback that runs when it is dispatched. */
interface DelayedCallback {
    val callback: ScheduledCallback.Trigger
}
