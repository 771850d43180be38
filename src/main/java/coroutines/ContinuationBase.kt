package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs one step of a coroutine on each resume and hands its outcome, a value or a throwable, to
 * the completion, unless the step suspended.
 */
abstract class ContinuationBase(
    private val completion: Continuation<Any?>,
    override val context: CoroutineContext = EmptyCoroutineContext
) : Continuation<Any?> {
    abstract fun invokeSuspend(value: Result<Any?>): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) {
            completion.resumeWith(outcome)
        }
    }
}
