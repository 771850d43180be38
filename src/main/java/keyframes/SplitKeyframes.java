package keyframes;

import java.util.Collections;

/**
 * A point animated by separate x and y keyframes; it has no keyframes of its own.
 */
public final class SplitKeyframes extends Keyframes {
    public final PathKeyframes x;
    public final PathKeyframes y;

    public SplitKeyframes(PathKeyframes x, PathKeyframes y) {
        super(Collections.emptyList());
        this.x = x;
        this.y = y;
    }
}
