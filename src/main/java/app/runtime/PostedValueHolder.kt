package app.runtime

/** A value posted from any thread, waiting under lock until the main thread sets it. */
interface PostedValueHolder {
    val lock: Any
    var pendingValue: Any?
    fun setValue(value: Any?)

    companion object {
        @JvmField
        val NOT_SET = Any()
    }
}
