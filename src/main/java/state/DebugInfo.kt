package state

import androidx.lifecycle.MutableLiveData

/** Debug text shown by a debug screen. */
object DebugInfo {
    @JvmField
    val text = MutableLiveData<String>()
}
