package app.config;

import app.state.StateSource;

/**
 * Settings of a CompositeNotifier: whether it is on, its count limit and its three sources.
 */
public final class Config {
    public boolean enabled;
    public int maxCount;
    public SourceFactory stateOneSource;
    public SourceFactory stateTwoSource;
    public SourceFactory stateThreeSource;

    /** Makes a new source each time. */
    public interface SourceFactory {
        StateSource create();
    }
}
