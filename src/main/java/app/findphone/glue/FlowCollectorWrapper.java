/*
 * Re-exposes a source flow whose values reach the downstream collector only through a
 * StateValueCollector built with mode 1 around it.
 */
package app.findphone.glue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper implements Flow {
    public final Flow source;

    public FlowCollectorWrapper(Flow source) {
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        Object result = this.source.collect(new StateValueCollector(collector, 1), completion);
        // The suspension marker passes through so the caller suspends; any other outcome means
        // collection finished and is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
