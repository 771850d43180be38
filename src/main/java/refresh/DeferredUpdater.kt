package refresh

/** Runs one scheduled update; clearing updateScheduled first lets the update schedule another. */
interface DeferredUpdater {
    var updateScheduled: Boolean
    fun performUpdate()
}
