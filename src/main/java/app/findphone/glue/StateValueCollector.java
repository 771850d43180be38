/*
 * Unwraps data store states for a downstream collector: a Data state sends its value on, and a
 * Final state or anything else throws. emit keeps its progress in a ResumeContinuation, so when
 * downstream suspends, the resumed call returns Unit instead of emitting again.
 */
package app.findphone.glue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector of the data store's states (kind 1): passes each read value downstream, and throws the
 * final error instead of passing a final state.
 */
public final class StateValueCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int kind;

    public StateValueCollector(FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object state, Continuation completion) {
        ResumeContinuation continuation;
        // A set sign bit marks a continuation being resumed: the bit is cleared and the same
        // object reused, otherwise a new one wraps completion.
        if (completion instanceof ResumeContinuation && (((ResumeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ResumeContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ResumeContinuation(this, completion);
        }
        ResultKt.throwOnFailure(continuation.result);
        if (continuation.label == 0) {
            Object value;
            if (state instanceof StoreState.Data) {
                value = ((StoreState.Data) state).value;
            } else if (state instanceof StoreState.Final) {
                throw new IllegalStateException(((StoreState.Final) state).finalException);
            } else {
                // Covers the null that SingleProcessStore's flow starts with, before any read.
                throw new IllegalStateException("The data store has not read its data yet");
            }
            continuation.label = 1;
            // Label becomes 1 first, so a resumption after this suspension falls through to return
            // Unit.
            if (downstream.emit(value, continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
