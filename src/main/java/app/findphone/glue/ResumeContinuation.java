package app.findphone.glue;

import app.findphone.glue.w_2;

public final class ResumeContinuation extends cf.c_2 {
    public Object result;
    public int label;
    public final w_2 owner;

    public ResumeContinuation(w_2 owner, af.g_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // Re-enters owner.a with the sign bit set on label, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a((Object) null, this);
    }
}
