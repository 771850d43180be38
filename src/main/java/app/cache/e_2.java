package app.cache;

/**
 * The result type that ResultListener.onRowsChanged is handed; nothing else is known of it.
 */
public final class e_2 {
}
