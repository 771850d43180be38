package queued

import scheduled.ScheduledCallback

/** Holds a callback that runs when it is dispatched. */
interface QueuedCallback {
    val callback: ScheduledCallback.Trigger
}
