/*
 * Continuation used when resuming `LanguageLoader.emit`. It stores the resume value and passes
 * itself back into `emit`.
 */
package ui.language;

import app.findphone.glue.LanguageLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LanguageSuspendContinuation extends ContinuationImpl {
    public final LanguageLoader function;
    public Object result;
    public int label;

    public LanguageSuspendContinuation(LanguageLoader loader, Continuation continuation) {
        super(continuation);
        this.function = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of `label` before calling `emit` again; the lower bits are left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.function.emit(null, this);
    }
}
