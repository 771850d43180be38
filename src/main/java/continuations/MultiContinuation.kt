package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Runs after two tasks finished (kind 10: the installation id and token): it fails with the first
 * task's error, else the second's, and otherwise passes on both results.
 */
class MultiContinuation(val owner: Any?, val first: Task<*>, val second: Task<*>, val kind: Int) :
    Continuation<List<Task<*>>, Task<List<Any?>>> {

    override fun then(completed: Task<List<Task<*>>>): Task<List<Any?>> {
        first.exception?.let { return Tasks.forException(it) }
        second.exception?.let { return Tasks.forException(it) }
        return Tasks.forResult(listOf(first.result, second.result))
    }
}
