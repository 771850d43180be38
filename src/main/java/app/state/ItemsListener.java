package app.state;

import java.util.List;

/**
 * Told when a source's items change, and asked to pass a change on.
 */
public interface ItemsListener {
    void onItemsChanged(List items, List otherItems);

    void dispatch();
}
