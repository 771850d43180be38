package app.ads.base;

/**
 * Settings of one ad placement that decide whether it shows and may be requested.
 */
public interface AdListener {
    boolean isVisible();

    boolean isEnabled();

    /** A placement may be requested while it is enabled. */
    default boolean isAllowed() {
        return isEnabled();
    }
}
