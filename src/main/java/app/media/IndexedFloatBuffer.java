package app.media;

import com.facebook.l_2;

public final class IndexedFloatBuffer {
    public static final int DEFAULT_OFFSET = 0;
    public float[] values;
    public int[] indices;
    public int count;

    public IndexedFloatBuffer(final int[] indices) {
        this.indices = indices;
        this.count = l_2.a(indices);
        // values always has exactly count slots, one per derived entry.
        this.values = new float[this.count];
    }
}
