package keyframes;

import java.util.List;

/**
 * The keyframes KeyframeValueFactory builds for type 0.
 */
public final class FloatKeyframes extends Keyframes {

    public FloatKeyframes(List keyframes) {
        super(keyframes);
    }
}
