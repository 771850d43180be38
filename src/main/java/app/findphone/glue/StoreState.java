package app.findphone.glue;

/** What the data store holds: read data, or the final error after which it serves nothing. */
public abstract class StoreState {
    public static final class Data extends StoreState {
        public final Object value;

        public Data(Object value) {
            this.value = value;
        }
    }

    public static final class Final extends StoreState {
        public final Throwable finalException;

        public Final(Throwable finalException) {
            this.finalException = finalException;
        }
    }
}
