package keyframes;

import java.util.List;

/**
 * Text keyframes: the KeyframeValueFactory types outside 0 to 5.
 */
public final class TextKeyframes extends Keyframes {

    public TextKeyframes(List keyframes) {
        super(keyframes);
    }
}
