package animatable;

import java.util.List;
import java.util.Objects;

import app.animation.AnimatableValue;
import gradient.GradientPair;

/**
 * A value given as a list of keyframes (GradientPair). The list is kept as given, not copied.
 */
public abstract class BaseKeyframeValue implements AnimatableValue {
    public final Object values;

    /** kind tells the merged value classes apart; the keyframes do not depend on it. */
    public BaseKeyframeValue(Object values, int kind) {
        this.values = values;
    }

    @Override
    public List getKeyframes() {
        return (List) this.values;
    }

    /** Static when there is no keyframe, or one whose start and end are equal. */
    @Override
    public boolean isStatic() {
        List keyframes = getKeyframes();
        if (keyframes.size() != 1) {
            return keyframes.isEmpty();
        }
        GradientPair keyframe = (GradientPair) keyframes.get(0);
        return Objects.equals(keyframe.first, keyframe.second);
    }
}
