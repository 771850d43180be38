package app.scheduling;

/** Schedules the sending of events; the scheduler holds what it needs to do so. */
public interface Scheduler {
}
