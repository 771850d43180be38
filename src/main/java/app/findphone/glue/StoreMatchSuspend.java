package app.findphone.glue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A true result means the emitted state is skipped.
 */
public final class StoreMatchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final StoreState currentState;

    public StoreMatchSuspend(StoreState currentState, Continuation completion) {
        super(2, completion);
        this.currentState = currentState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        StoreMatchSuspend storeMatchSuspend = new StoreMatchSuspend(this.currentState, completion);
        storeMatchSuspend.state = obj;
        return storeMatchSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoreMatchSuspend) this.create((StoreState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StoreState emitted = (StoreState) this.state;
        StoreState current = this.currentState;
        // Skip only the state that was already current, unless it is data or final.
        return !(current instanceof StoreState.Data) && !(current instanceof StoreState.Final) && emitted == current;
    }
}
