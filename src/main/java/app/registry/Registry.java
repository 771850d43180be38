package app.registry;

import java.util.ArrayList;

import app.state.StateSource;

/**
 * Keeps the sources registered with it, in order.
 */
public final class Registry {
    public final ArrayList sources = new ArrayList();

    public void register(StateSource source) {
        this.sources.add(source);
    }
}
