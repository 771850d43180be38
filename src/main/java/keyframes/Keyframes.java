package keyframes;

import java.util.List;

/**
 * The animation built from a value's keyframes; it keeps the keyframe list.
 */
public class Keyframes {
    public final List keyframes;

    public Keyframes(List keyframes) {
        this.keyframes = keyframes;
    }
}
