package q1;

/**
 * One step of a 31-based hash: (seed + hash of value) times factor.
 */
public final class c_2 {

    private c_2() {
    }

    public static int h(String value, int seed, int factor) {
        return (seed + value.hashCode()) * factor;
    }
}
