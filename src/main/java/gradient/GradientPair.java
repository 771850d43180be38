package gradient;

/**
 * One keyframe: the value at its start and at its end.
 */
public final class GradientPair {
    public final Object first;
    public final Object second;

    public GradientPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
