/*
 * Holds a gradient as parallel arrays of stop positions and ARGB colours, and resamples it onto a
 * new set of positions. `set` copies another gradient's stops into this one in place.
 * `interpolate` looks each new position up in the existing stops and builds a new gradient from
 * the results. `equals` and `hashCode` compare array contents, not array identity.
 */
package animation.content;

import java.util.Arrays;

import utils.MathUtils;

public final class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Copies as many stops as `other.colors` holds, using that length for both arrays. Both arrays
     * of this gradient, and `other.positions`, must be at least that long, or an
     * ArrayIndexOutOfBoundsException is thrown part way through.
     */
    public final void set(GradientColor other) {
        int i = 0;
        while (true) {
            int[] otherColors = other.colors;
            if (i >= otherColors.length) {
                return;
            }
            this.positions[i] = other.positions[i];
            this.colors[i] = otherColors[i];
            i++;
        }
    }

    /**
     * `Arrays.binarySearch` needs `positions` sorted ascending, and the code assumes `colors` has
     * the same length. Positions below the first stop take the first colour. Positions beyond the
     * last stop take the last colour. Anything in between is blended from its two neighbouring
     * stops.
     */
    public final GradientColor interpolate(float[] newPositions) {
        int[] newColors = new int[newPositions.length];
        for (int i = 0; i < newPositions.length; i++) {
            float position = newPositions[i];
            int binarySearch = Arrays.binarySearch(this.positions, position);
            if (binarySearch >= 0) {
                newColors[i] = colors[binarySearch];
            } else {
                // A missing key yields -(insertion point) - 1
                int shifted = binarySearch + 1;
                int insertionPoint = -shifted;
                if (insertionPoint == 0) {
                    newColors[i] = colors[0];
                } else {
                    if (insertionPoint == colors.length) {
                        newColors[i] = colors[colors.length - 1];
                    } else {
                        int previous = insertionPoint - 1;
                        // Example: with positions [0, 1] and position 0.25, the search returns -2,
                        // so `shifted` is -1 and `insertionPoint` is 1. That gives `previous` = 0
                        // and `fraction` = (0.25 - 0) / (1 - 0) = 0.25.
                        float fraction = (position - positions[previous]) / (positions[insertionPoint] - positions[previous]);
                        newColors[i] = MathUtils.lerp(fraction, colors[previous], colors[insertionPoint]);
                    }
                }
            }
        }
        return new GradientColor(newPositions, newColors);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GradientColor.class != obj.getClass()) {
            return false;
        }
        GradientColor other = (GradientColor) obj;
        return Arrays.equals(this.positions, other.positions) && Arrays.equals(this.colors, other.colors);
    }

    @Override
    public final int hashCode() {
        // Combines the content hashes of both arrays, which keeps it consistent with `equals`.
        return (Arrays.hashCode(this.positions) * 31) + Arrays.hashCode(this.colors);
    }
}
