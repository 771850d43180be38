package app.findphone.glue;

import app.findphone.glue.b_2;
import app.findphone.glue.i_2;
import app.findphone.glue.m0_2;

/**
 * A true result means the emitted state is skipped.
 */
public final class StoreMatchSuspend extends cf.h_2 implements hf.p_2 {
    public Object state;
    public final m0_2 currentState;

    public StoreMatchSuspend(m0_2 currentState, af.g_2 completion) {
        super(2, completion);
        this.currentState = currentState;
    }

    @Override
    public final af.g_2 b(Object obj, af.g_2 completion) {
        StoreMatchSuspend storeMatchSuspend = new StoreMatchSuspend(this.currentState, completion);
        storeMatchSuspend.state = obj;
        return storeMatchSuspend;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((StoreMatchSuspend) this.b((m0_2) obj, (af.g_2) obj2)).i(we.y_2.a);
    }

    @Override
    public final Object i(Object obj) {
        com.facebook.appevents.g_2.K(obj);
        m0_2 emitted = (m0_2) this.state;
        m0_2 current = this.currentState;
        // Skip only the state that was already current, unless it is data or final.
        return !(current instanceof b_2) && !(current instanceof i_2) && emitted == current;
    }
}
