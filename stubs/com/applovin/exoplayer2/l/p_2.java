package com.applovin.exoplayer2.l;

import java.util.Set;

/**
 * Stand-in for an AppLovin SDK internal (R8 renamed it): the listener set of its bundled player,
 * which hands an event to every listener.
 */
public final class p_2 {
    /** An event, given each listener in turn. */
    public interface a_2 {
        void a(Object listener);
    }

    /** Invokes the event, identified by eventFlag, on each listener. */
    public static void b(Set<?> listeners, int eventFlag, a_2 event) {
        for (Object listener : listeners) {
            event.a(listener);
        }
    }
}
