/*
 * Wraps a list of keyframe values, and the type code set at construction decides which Keyframes
 * subclass createKeyframes builds from them. The List constructor stores any type code. The
 * ArrayList constructor fixes the code to 1 and first rewrites each element, a GradientPair, so
 * both gradients in a pair share one sorted set of stop positions before IndexedKeyframes receives
 * them.
 */
package app.animation;

import animatable.BaseKeyframeValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gradient.GradientPair;
import animation.content.GradientColor;
import keyframes.FloatKeyframes;
import keyframes.IndexedKeyframes;
import keyframes.ColorKeyframes;
import keyframes.ShapeKeyframes;
import keyframes.TextKeyframes;
import keyframes.Keyframes;

public final class KeyframeValueFactory extends BaseKeyframeValue {

    public final int type;

    public KeyframeValueFactory(List values, int type) {
        // Both constructors pass 3 as the base kind, whatever the type code.
        super(values, 3);
        this.type = type;
    }

    @Override
    public final Keyframes createKeyframes() {
        // Codes 0 to 5 pick a specific Keyframes class; any other code, negative ones included,
        // falls through to TextKeyframes. Codes 1, 3 and 4 all use IndexedKeyframes and differ
        // only in the second argument 0, 1 or 2.
        switch (type) {
            case 0:
                return new FloatKeyframes((List) this.values);
            case 1:
                return new IndexedKeyframes((List) this.values, 0);
            case 2:
                return new ColorKeyframes((List) this.values);
            case 3:
                return new IndexedKeyframes((List) this.values, 1);
            case 4:
                return new IndexedKeyframes((List) this.values, 2);
            case 5:
                return new ShapeKeyframes((List) this.values);
            default:
                return new TextKeyframes((List) this.values);
        }
    }

    public KeyframeValueFactory(ArrayList keyframes) {
        super(keyframes, 3);
        this.type = 1;
        // Gives both gradients of each pair the same set of stop positions
        for (int i = 0; i < keyframes.size(); i++) {
            GradientPair gradientPair = (GradientPair) keyframes.get(i);
            GradientColor first = (GradientColor) gradientPair.first;
            GradientColor second = (GradientColor) gradientPair.second;
            // Pairs with a null side, or with equal stop counts, are kept as they are; only pairs
            // whose counts differ are merged.
            if (!(first == null || second == null || first.positions.length == second.positions.length)) {
                int length = first.positions.length + second.positions.length;
                float[] merged = new float[length];
                System.arraycopy(first.positions, 0, merged, 0, first.positions.length);
                System.arraycopy(second.positions, 0, merged, first.positions.length, second.positions.length);
                Arrays.sort(merged);
                // NaN compares unequal to every float, so the first sorted value is always kept.
                float last = Float.NaN;
                int count = 0;
                for (int j = 0; j < length; j++) {
                    float value = merged[j];
                    // Duplicates are compacted in place, which works because sorting puts equal
                    // values next to each other. Example: positions {0, 0.5, 1} and {0, 1} merge
                    // to {0, 0, 0.5, 1, 1} and compact to {0, 0.5, 1} with count 3.
                    if (value != last) {
                        merged[count] = value;
                        count++;
                        last = merged[j];
                    }
                }
                float[] uniquePositions = Arrays.copyOfRange(merged, 0, count);
                first = first.interpolate(uniquePositions);
                second = second.interpolate(uniquePositions);
                gradientPair = new GradientPair(first, second);
            }
            // Writes into the argument list, so the caller's ArrayList also ends up holding the
            // aligned pairs.
            keyframes.set(i, gradientPair);
        }
    }
}
