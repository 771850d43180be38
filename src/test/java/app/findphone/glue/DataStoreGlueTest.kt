/*
 * Checks three pieces of glue around a store. The first is a state flow that drops the leading
 * copies of the current state, yields each Data value, and turns a Final state into an
 * IllegalStateException. The second is a cancel handler that fails a dropped Update. The third is
 * a lambda that renders a type projection as text.
 */
package app.findphone.glue

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlin.reflect.KTypeProjection
import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataStoreGlueTest {
    /**
     * A Data state holding 0. The first test emits it as a later value, then uses it as both the
     * only emitted state and the current one.
     */
    private val current = StoreState.Data(0)

    /**
     * Drops leading states for which StoreMatchSuspend(current, null) returns true, then lets
     * FlowCollectorWrapper turn the rest into values. The casts only bridge to the predicate and
     * Flow<Any?> types used here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun values(states: Flow<StoreState>, current: StoreState) =
        FlowCollectorWrapper(states.dropWhile(StoreMatchSuspend(current, null) as suspend (StoreState) -> Boolean)) as Flow<Any?>

    @Test
    fun dataFlowSkipsTheStateAlreadyCurrentAndThrowsTheFinalError() {
        val seen = mutableListOf<Any?>()
        val failure = RuntimeException("closed")
        // A state that is neither Data nor Final, used as the current state so that its leading
        // copies are dropped.
        val pending = object : StoreState() {}
        val states = flowOf(pending, pending, StoreState.Data(1), current, StoreState.Final(failure))

        val thrown = assertThrows(IllegalStateException::class.java) {
            // The collector suspends on each value, so each emit resumes through ResumeContinuation.
            runBlocking { values(states, pending).collect { seen += it; yield() } }
        }
        // Trace: both pending copies are dropped, Data(1) gives 1, Data(0) gives 0, and
        // Final(failure) ends collection with an exception whose cause is failure.
        assertSame(failure, thrown.cause)
        assertEquals(listOf(1, 0), seen)

        // Data is never skipped, even when it is the current state.
        seen.clear()
        runBlocking { values(flowOf(current), current).collect { seen += it } }
        assertEquals(listOf(0), seen)
    }

    @Test
    fun droppedUpdateFailsItsCaller() {
        val ack = CompletableDeferred<Any?>()
        // Invoking the handler on an Update with a null cause cancels that update's ack, so the
        // caller awaiting it fails.
        DataStoreCancelHandler.instance.invoke(DataStoreMessage.Update(ack), null)
        assertThrows(java.util.concurrent.CancellationException::class.java) { runBlocking { ack.await() } }
    }

    @Test
    fun typeProjectionReadsAsTheTypesOwnText() {
        assertEquals("out java.lang.String", DispatchLambda(null, 14).invoke(KTypeProjection.covariant(typeOf<String>())))
    }
}
