package app.state;

/**
 * The state side of a StateSource; CompositeNotifier keeps each of its sources as one.
 */
public interface State {
}
