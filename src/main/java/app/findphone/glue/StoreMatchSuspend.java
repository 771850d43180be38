/*
 * Predicate over emitted store states, run fresh for each value. create copies the value into
 * state, and invokeSuspend compares it with the state captured at construction. It never suspends
 * and returns a Boolean.
 */
package app.findphone.glue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StoreMatchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final StoreState currentState;

    public StoreMatchSuspend(StoreState currentState, Continuation completion) {
        super(2, completion);
        this.currentState = currentState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StoreMatchSuspend storeMatchSuspend = new StoreMatchSuspend(this.currentState, completion);
        // The emitted value is held here until invokeSuspend reads it.
        storeMatchSuspend.state = value;
        return storeMatchSuspend;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the new instance at once, so its Boolean result is returned directly.
        return ((StoreMatchSuspend) this.create((StoreState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the resume result is rethrown before any comparison.
        ResultKt.throwOnFailure(result);
        StoreState emitted = (StoreState) this.state;
        StoreState current = this.currentState;
        // Skip only the state that was already current, unless it is data or final.
        return !(current instanceof StoreState.Data) && !(current instanceof StoreState.Final) && emitted == current;
    }
}
