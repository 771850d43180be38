/*
 * Keyframe value whose createKeyframes always casts its stored values to a List and wraps them in
 * PathKeyframes; kind passes straight to the base class.
 */
package app.animation;

import animatable.BaseKeyframeValue;

import java.util.List;

import keyframes.Keyframes;
import keyframes.PathKeyframes;

public final class PathKeyframeValue extends BaseKeyframeValue {

    public PathKeyframeValue(Object values, int kind) {
        super(values, kind);
    }

    @Override
    public final Keyframes createKeyframes() {
        return new PathKeyframes((List) this.values);
    }
}
