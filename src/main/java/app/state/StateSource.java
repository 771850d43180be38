package app.state;

/**
 * A source of items that listeners subscribe to.
 */
public interface StateSource {
    void subscribe(ItemsListener listener);
}
