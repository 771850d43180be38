package timing;

/**
 * A splash timer setting: the interval between its ticks, in nanoseconds.
 */
public final class TimingConfig {
    public final long intervalNanos;

    public TimingConfig(long intervalNanos) {
        this.intervalNanos = intervalNanos;
    }
}
