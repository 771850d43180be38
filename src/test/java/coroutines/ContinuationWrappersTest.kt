/*
 * Tests of two continuation wrappers and a main-thread Handler factory. The completion
 * continuation appends each Result it gets to outcomes, so a test reads exactly what a wrapper
 * passed on. ContextCoroutine runs its block on the first resume and forwards the second;
 * ReceiverCoroutine hands a block's plain return value straight to the completion.
 */
package coroutines

import android.os.Looper
import android.os.Message
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import mainthread.MainHandlers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContinuationWrappersTest {
    private val outcomes = mutableListOf<Result<Any?>>()
    private val completion = Continuation<Any?>(EmptyCoroutineContext) { outcomes += it }

    @Test
    fun wrapperStartsTheBlockThenHandsOnItsResumeAndRefusesAThird() {
        val receivers = mutableListOf<Any?>()
        // The block records its receiver and returns COROUTINE_SUSPENDED, so the first resume runs
        // it but leaves outcomes empty.
        val coroutine = ContextCoroutine(completion, EmptyCoroutineContext, { receiver, _ -> receivers += receiver; COROUTINE_SUSPENDED }, "receiver")

        coroutine.resume(Unit)
        assertEquals(listOf("receiver"), receivers)
        assertTrue(outcomes.isEmpty())

        // The second resume's value, 42, is passed on to the completion unchanged.
        coroutine.resume(42)
        assertEquals(Result.success(42), outcomes.single())

        // A third resume does not throw here; it arrives in outcomes as an IllegalStateException
        // failure.
        coroutine.resume(1)
        assertTrue(outcomes.last().exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun receiverWrapperCompletesAtOnceWhenItsBlockReturns() {
        // The block returns a value instead of suspending, so the completion gets "receiver done"
        // during the same resume; its continuation carries the completion's context.
        val coroutine = ReceiverCoroutine("receiver", completion) { receiver, continuation ->
            assertSame(EmptyCoroutineContext, continuation.context)
            "$receiver done"
        }
        coroutine.resume(Unit)
        assertEquals(listOf(Result.success<Any?>("receiver done")), outcomes)

        // A failed start reaches the completion; the block is not run.
        ReceiverCoroutine(null, completion) { _, _ -> error("not run") }.resumeWith(Result.failure(ArithmeticException()))
        assertTrue(outcomes.last().exceptionOrNull() is ArithmeticException)
    }

    @Test
    fun mainHandlersBuildAnAsyncHandlerOnTheMainLooper() {
        // Messages sent through the built handler carry the asynchronous flag, so synchronization
        // barriers on the main looper do not hold them back.
        val handler = MainHandlers.createHandler(Looper.getMainLooper())
        assertSame(Looper.getMainLooper(), handler.looper)
        val message = Message.obtain(handler)
        handler.sendMessageDelayed(message, 1000)
        assertTrue(message.isAsynchronous)
        // Removing the pending message keeps it from running later in the test process.
        handler.removeCallbacksAndMessages(null)
    }
}
