package app.findphone.glue;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Fails a pending update with the cancellation cause when the message is dropped.
public final class DataStoreCancelHandler extends Lambda implements Function2 {
    public static final DataStoreCancelHandler instance = new DataStoreCancelHandler(2);

    public DataStoreCancelHandler(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DataStoreMessage message = (DataStoreMessage) obj;
        Throwable cause = (Throwable) obj2;
        // Only update messages carry a pending update, and other messages are ignored.
        if (message instanceof DataStoreMessage.Update) {
            DataStoreMessage.Update update = (DataStoreMessage.Update) message;
            // A null cause is replaced so the waiting caller still completes exceptionally.
            if (cause == null) {
                cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            update.ack.completeExceptionally(cause);
        }
        return Unit.INSTANCE;
    }
}
