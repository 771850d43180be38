package callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * A pair of objects handed to a callback (kind 29: a client and its connection task; elsewhere a
 * report and the application); as a continuation it passes on whether the task succeeded.
 */
class MultiCallback(val kind: Int, val first: Any?, val second: Any?) : Continuation<List<Task<*>>, Boolean> {

    override fun then(completed: Task<List<Task<*>>>): Boolean = (second as? Task<*>)?.isSuccessful == true
}
