package scheduled

/** Holds a callback that runs when its schedule fires. */
interface ScheduledCallback {
    val callback: Trigger

    interface Trigger {
        fun onTrigger()
    }
}
