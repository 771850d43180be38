package sync;

/** Runs store work under one guard. */
public interface Synchronizer {
}
