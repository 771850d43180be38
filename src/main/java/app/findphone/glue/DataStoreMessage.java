package app.findphone.glue;

import kotlinx.coroutines.CompletableDeferred;

/** A request queued to the data store. */
public abstract class DataStoreMessage {
    /** An update; its caller waits on ack for the stored result. */
    public static final class Update extends DataStoreMessage {
        public final CompletableDeferred ack;

        public Update(CompletableDeferred ack) {
            this.ack = ack;
        }
    }
}
