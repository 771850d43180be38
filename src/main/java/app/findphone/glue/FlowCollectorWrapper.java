package app.findphone.glue;

import app.findphone.glue.w_2;

public final class FlowCollectorWrapper implements uf.g_2 {
    public final uf.g_2 source;

    public FlowCollectorWrapper(uf.c_2 source) {
        this.source = source;
    }

    @Override
    public final Object b(uf.h_2 collector, af.g_2 completion) {
        Object unit = we.y_2.a;
        w_2 wrapped = new w_2(collector, 1);
        Object result = this.source.b(wrapped, completion);
        // COROUTINE_SUSPENDED passes through so the caller suspends; any other result becomes
        // unit.
        return result == bf.a_2.COROUTINE_SUSPENDED ? result : unit;
    }
}
