/*
 * Adds nothing to Keyframes; the type alone marks shape keyframes.
 */
package keyframes;

import java.util.List;

/**
 * Shape keyframes: KeyframeValueFactory type 5.
 */
public final class ShapeKeyframes extends Keyframes {

    public ShapeKeyframes(List keyframes) {
        super(keyframes);
    }
}
