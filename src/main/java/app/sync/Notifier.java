package app.sync;

/**
 * Something that passes a change on to its listeners.
 */
public interface Notifier {
    void dispatch();
}
