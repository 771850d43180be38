package app.findphone.glue;

import java.util.concurrent.CancellationException;

import rf.g1_2;
import app.findphone.glue.o_2;
import app.findphone.glue.p_2;

// Fails a pending update with the cancellation cause when the message is dropped.
public final class DataStoreCancelHandler extends if_.j_2 implements hf.p_2 {
    public static final DataStoreCancelHandler instance = new DataStoreCancelHandler(2);

    public DataStoreCancelHandler(int i) {
        super(i);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        p_2 message = (p_2) obj;
        Throwable th = (Throwable) obj2;
        // Only o_2 messages carry a pending update, and other messages are ignored.
        if (message instanceof o_2) {
            o_2 update = (o_2) message;
            // A null cause is replaced so the waiting caller still completes exceptionally.
            if (th == null) {
                th = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            g1_2 job = (rf.o_2) update.b;
            rf.q_2 failure = new rf.q_2(false, th);
            Object state;
            do {
                state = job.a0(job.L(), failure);
            } while (state != rf.z_2.l && state != rf.z_2.m && state == rf.z_2.n);
        }
        return we.y_2.a;
    }
}
