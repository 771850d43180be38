/*
 * Groups the animated values that describe one shape: two AnimatableValue sources, two
 * KeyframeValueFactory values, and five PathKeyframeValue tracks for path, opacity, rotation,
 * scale and start opacity. The constructor sets all nine once and they cannot be reassigned
 * afterwards.
 */
package app.animation;

import render.Environment;
import render.Composition;
import layers.Layer;
import app.sync.ContentNode;
import animation.content.Content;

public final class AnimatableShapeContent implements Content {

    public final AnimatableValue sourceContent;
    public final AnimatableValue value;
    public final KeyframeValueFactory xFactory;
    public final PathKeyframeValue pathValue;
    public final KeyframeValueFactory yFactory;
    public final PathKeyframeValue opacityValue;
    public final PathKeyframeValue rotationValue;
    public final PathKeyframeValue scaleValue;
    public final PathKeyframeValue startOpacityValue;
    public boolean initialized = false;

    /**
     * Delegates to the full constructor with nine nulls, so every track is null and readers must
     * check before use; initialized still starts false.
     */
    public AnimatableShapeContent() {
        this(null, null, null, null, null, null, null, null, null);
    }


    /**
     * Arguments are assigned in the order listed, so swapping two PathKeyframeValue arguments
     * still compiles but silently changes which track animates.
     */
    public AnimatableShapeContent(
            AnimatableValue sourceContent,
            AnimatableValue value,
            KeyframeValueFactory xFactory,
            PathKeyframeValue pathValue,
            KeyframeValueFactory yFactory,
            PathKeyframeValue opacityValue,
            PathKeyframeValue rotationValue,
            PathKeyframeValue scaleValue,
            PathKeyframeValue startOpacityValue) {
        this.sourceContent = sourceContent;
        this.value = value;
        this.xFactory = xFactory;
        this.pathValue = pathValue;
        this.yFactory = yFactory;
        this.opacityValue = opacityValue;
        this.rotationValue = rotationValue;
        this.scaleValue = scaleValue;
        this.startOpacityValue = startOpacityValue;
    }

    @Override
    public final ContentNode toContent(Composition composition, Environment environment, Layer layer) {
        return null;
    }
}
