package keyframes;

import java.util.List;

/**
 * The keyframes KeyframeValueFactory builds for type 2.
 */
public final class ColorKeyframes extends Keyframes {

    public ColorKeyframes(List keyframes) {
        super(keyframes);
    }
}
