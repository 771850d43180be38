package app.pool;

/**
 * How a hidden ad view is hidden.
 */
public enum VisibilityPool {
    Gone,
    Invisible
}
