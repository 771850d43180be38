package utils;

import androidx.core.graphics.ColorUtils;

/**
 * Blends between two colors for the gradient stops.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /** Each ARGB channel moves from start (fraction 0) to end (fraction 1). */
    public static int lerp(float fraction, int start, int end) {
        return ColorUtils.blendARGB(start, end, fraction);
    }
}
