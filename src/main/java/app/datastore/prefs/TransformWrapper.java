/*
 * Wraps a suspending preferences transform. invoke copies the wrapper with the current preferences
 * through create, then invokeSuspend runs the transform, possibly across a suspension, and marks
 * the returned MutablePreferences frozen before returning them.
 */
package app.datastore.prefs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The update handed to the store: runs the caller's transform, then freezes the preferences it
 * returned, so they can no longer be changed once the store holds them.
 */
public final class TransformWrapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 transformer;
    public Object preferences;
    /**
     * 0 before the transform runs and 1 once it has started; a resume with label 1 skips straight
     * to freezing.
     */
    public int label;

    public TransformWrapper(Function2 transformer, Continuation completion) {
        super(2, completion);
        this.transformer = transformer;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        TransformWrapper wrapper = new TransformWrapper(transformer, completion);
        wrapper.preferences = value;
        return wrapper;
    }

    @Override
    public Object invoke(Object preferences, Object completion) {
        return ((TransformWrapper) create(preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            // Set before the call, so if the transform suspends, the resumed call does not run it
            // a second time.
            label = 1;
            result = transformer.invoke(preferences, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        ((MutablePreferences) result).frozen.set(true);
        return result;
    }
}
