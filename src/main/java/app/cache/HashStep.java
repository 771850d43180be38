package app.cache;

/**
 * One step of a 31-based hash: (seed + hash of value) times factor.
 */
public final class HashStep {

    private HashStep() {
    }

    public static int apply(String value, int seed, int factor) {
        return (seed + value.hashCode()) * factor;
    }
}
