/*
 * Allocates a zeroed float array sized to the sum of the given int array.
 */
package app.media;

import kotlin.collections.ArraysKt;

public final class IndexedFloatBuffer {
    public static final int DEFAULT_OFFSET = 0;
    public float[] values;
    public int[] indices;
    public int count;

    public IndexedFloatBuffer(final int[] indices) {
        this.indices = indices;
        // For indices {2, 3}, count is 5 and values holds five zeros.
        this.count = ArraysKt.sum(indices);
        this.values = new float[this.count];
    }
}
