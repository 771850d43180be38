package keyframes;

import java.util.List;

/**
 * Keyframes of several value types in one class; kind 0 is the gradient's.
 */
public final class IndexedKeyframes extends Keyframes {
    public final int kind;

    public IndexedKeyframes(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }
}
