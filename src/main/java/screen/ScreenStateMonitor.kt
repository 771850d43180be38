package screen

/** Knows whether the screen is locked. */
interface ScreenStateMonitor {
    var screenLocked: Boolean
}
