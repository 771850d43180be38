/*
 * Tests GradientColor resampling at new positions, and how building a KeyframeValueFactory aligns
 * the two gradients of each GradientPair in its keyframes. Colors are blended per ARGB channel
 * between neighbouring stops, with fractions truncated to whole channel values.
 */
package animation.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;

import org.junit.Test;

import app.animation.KeyframeValueFactory;
import gradient.GradientPair;
import keyframes.IndexedKeyframes;

public class GradientColorTest {
    private static final int RED = 0xFFFF0000;
    private static final int BLUE = 0xFF0000FF;
    /**
     * Red and blue at their midpoint: 255 times 0.5 is 127.5, kept as 0x7F in both the red and
     * blue channels.
     */
    private static final int PURPLE = 0xFF7F007F;

    @Test
    public void resamplesAtNewPositionsAndPairsGetMatchingStops() {
        GradientColor twoStops = new GradientColor(new float[] {0f, 1f}, new int[] {RED, BLUE});
        GradientColor resampled = twoStops.interpolate(new float[] {0f, 0.5f, 1f});
        // At 0.5, halfway between the two stops, the result is PURPLE.
        assertArrayEquals(new int[] {RED, PURPLE, BLUE}, resampled.colors);

        GradientColor threeStops = new GradientColor(new float[] {0f, 0.25f, 1f}, new int[] {BLUE, BLUE, RED});
        ArrayList keyframes = new ArrayList();
        keyframes.add(new GradientPair(twoStops, threeStops));
        // Building the factory rewrites the pair so both sides share the union of their positions,
        // here {0, 0.25, 1}.
        KeyframeValueFactory value = new KeyframeValueFactory(keyframes);

        GradientPair pair = (GradientPair) keyframes.get(0);
        float[] merged = {0f, 0.25f, 1f};
        assertArrayEquals(merged, ((GradientColor) pair.first).positions, 0f);
        // The two-stop side resampled at 0.25 gives red 255 times 0.75 = 191 (0xBF) and blue 255
        // times 0.25 = 63 (0x3F).
        assertArrayEquals(new int[] {RED, 0xFFBF003F, BLUE}, ((GradientColor) pair.first).colors);
        assertArrayEquals(merged, ((GradientColor) pair.second).positions, 0f);
        // createKeyframes keeps the very list given, not a copy.
        assertSame(keyframes, ((IndexedKeyframes) value.createKeyframes()).keyframes);
    }

    @Test
    public void resampleOutsideAndBetweenLastStopsAndUnmatchedPairsOnly() {
        GradientColor gradient = new GradientColor(new float[] {0.2f, 0.5f, 0.8f}, new int[] {RED, BLUE, RED});
        // A position at 0 lies before the first stop and takes RED; 0.65 lies halfway between 0.5
        // and 0.8 and gives PURPLE; a position at 1 lies past the last stop and keeps RED.
        assertArrayEquals(new int[] {RED, BLUE, PURPLE, RED},
                gradient.interpolate(new float[] {0f, 0.5f, 0.65f, 1f}).colors);

        GradientPair oneSide = new GradientPair(gradient, null);
        GradientPair matched = new GradientPair(gradient, new GradientColor(new float[] {0f, 0.1f, 1f}, new int[3]));
        ArrayList keyframes = new ArrayList();
        keyframes.add(oneSide);
        keyframes.add(matched);
        new KeyframeValueFactory(keyframes);
        // The list entries are not swapped for new pairs; the one-sided pair has no second
        // gradient to align with.
        assertSame(oneSide, keyframes.get(0));
        assertSame(matched, keyframes.get(1));
    }
}
