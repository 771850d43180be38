/*
 * Runs block once as a state machine under a given context: the first resume rethrows a failure or
 * calls block(receiver, this), the second rethrows or passes the value through, and any further
 * resume is an error.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextCoroutine(completion: Continuation<*>, context: CoroutineContext, val block: (Any?, Continuation<Any?>) -> Any?, val receiver: Any?) : ContinuationBase(completion as Continuation<Any?>, context) {
    var state = 0
    override fun invokeSuspend(value: Result<Any?>): Any? {
        var result: Any? = value.getOrNull()
        when (state) {
            0 -> { state = 1; value.getOrThrow(); result = block(receiver, this) }
            1 -> { state = 2; value.getOrThrow() }
            else -> error("This coroutine had already completed")
        }
        return result
    }
}
