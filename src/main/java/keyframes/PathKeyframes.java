package keyframes;

import java.util.List;

/**
 * The keyframes of a PathKeyframeValue; SplitKeyframes takes one for each axis.
 */
public final class PathKeyframes extends Keyframes {

    public PathKeyframes(List keyframes) {
        super(keyframes);
    }
}
