/*
 * Holds the collaborators a scheduler works with: an Executor to run work, the event store, the
 * backend service, a synchronizer and a clock, all fixed at construction. The class itself adds
 * only the constructor.
 */
package app.scheduling;

import backend.BackendService;

import clock.ClockSource;

import events.EventStoreService;

import sync.Synchronizer;

import transport.TransportCore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler implements Scheduler {
    /**
     * The logger is named after TransportCore, so its records appear under that class's logger
     * name rather than this one.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportCore.class.getName());
    public final Executor executor;
    public final EventStoreService eventStore;
    public final BackendService backend;
    public final Synchronizer synchronizer;
    public final ClockSource clock;

    public DefaultScheduler(Executor executor, EventStoreService eventStore, BackendService backend, Synchronizer synchronizer, ClockSource clock) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.backend = backend;
        this.synchronizer = synchronizer;
        this.clock = clock;
    }
}
