package tracking

/** Holds a per-thread flag (a ThreadLocal<Boolean>). */
interface ThreadFlagHolder {
    val flag: ThreadLocal<Boolean>
}
