package timing;

import java.util.concurrent.TimeUnit;

/**
 * The splash banner timers tick once a second.
 */
public final class TimingDefaults {
    public static final TimingConfig DEFAULT = new TimingConfig(TimeUnit.SECONDS.toNanos(1));
}
