package state;

/**
 * No banner is on show: the start, and after a failed load. The slot is hidden.
 */
public final class Showing extends AdState {
    public static final Showing INSTANCE = new Showing();
}
