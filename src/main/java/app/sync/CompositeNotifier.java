/*
 * Gathers three state sources built from the config and forwards dispatch calls to listeners added
 * later. The constructor copies the enabled flag and count limit. It creates each source from its
 * factory, registers all three with the registry, then subscribes this object to each. Item-change
 * callbacks from the sources are accepted and ignored. dispatch calls every listener in the order
 * it was added.
 */
package app.sync;

import app.config.Config;
import app.registry.Registry;
import app.state.ItemsListener;
import app.state.State;
import app.state.StateSource;
import java.util.ArrayList;
import java.util.List;

public final class CompositeNotifier implements Notifier, ItemsListener {
    public final int maxCount;
    public final boolean enabled;
    public final State stateOne;
    public final State stateTwo;
    public final State stateThree;
    public final ArrayList listeners = new ArrayList();

    public CompositeNotifier(Registry registry, Config settings) {
        this.enabled = settings.enabled;
        this.maxCount = settings.maxCount;
        final StateSource stateOneSource = settings.stateOneSource.create();
        // Each created source must also be a State, or the cast throws ClassCastException during
        // construction.
        this.stateOne = (State) stateOneSource;
        final StateSource stateTwoSource = settings.stateTwoSource.create();
        this.stateTwo = (State) stateTwoSource;
        final StateSource stateThreeSource = settings.stateThreeSource.create();
        this.stateThree = (State) stateThreeSource;

        registry.register(stateOneSource);
        registry.register(stateTwoSource);
        registry.register(stateThreeSource);

        stateOneSource.subscribe(this);
        stateTwoSource.subscribe(this);
        stateThreeSource.subscribe(this);
    }

    @Override
    public void onItemsChanged(List items, List otherItems) {
    }

    @Override
    public void dispatch() {
        int i = 0;
        // Size is re-read each pass, so listeners added during dispatch are also called in the
        // same run.
        while (i < this.listeners.size()) {
            ((ItemsListener) this.listeners.get(i)).dispatch();
            i++;
        }
    }

    public void addListener(ItemsListener itemsListener) {
        // Duplicates are not filtered; a listener added twice is dispatched twice.
        this.listeners.add(itemsListener);
    }
}
