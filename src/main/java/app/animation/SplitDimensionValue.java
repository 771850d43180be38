/*
 * Combines separate x and y path values into one AnimatableValue. It counts as static only when
 * both halves are, and createKeyframes builds each half's keyframes and pairs them in
 * SplitKeyframes.
 */
package app.animation;

import java.util.List;

import keyframes.Keyframes;
import keyframes.PathKeyframes;
import keyframes.SplitKeyframes;

public final class SplitDimensionValue implements AnimatableValue {
    public final PathKeyframeValue xValue;
    public final PathKeyframeValue yValue;

    public SplitDimensionValue(PathKeyframeValue xValue, PathKeyframeValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final boolean isStatic() {
        return this.xValue.isStatic() && this.yValue.isStatic();
    }

    @Override
    public final List getKeyframes() {
        // The two dimensions have no single shared keyframe list, so callers must use
        // createKeyframes instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final Keyframes createKeyframes() {
        Keyframes x = this.xValue.createKeyframes();
        Keyframes y = this.yValue.createKeyframes();
        return new SplitKeyframes((PathKeyframes) x, (PathKeyframes) y);
    }
}
