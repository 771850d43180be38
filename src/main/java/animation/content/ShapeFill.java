/*
 * Describes a shape fill: its fill rule, animated colour and opacity, and enabled and hidden
 * flags. `toContent` wraps it in a `FillContent` node bound to the given composition and layer.
 */
package animation.content;

import android.graphics.Path;

import app.animation.KeyframeValueFactory;
import app.sync.ContentNode;
import app.sync.FillContent;
import layers.Layer;
import render.Composition;
import render.Environment;
import strings.StringBuilderUtils;

public final class ShapeFill implements Content {
    public final Path.FillType fillType;
    public final KeyframeValueFactory color;
    public final boolean fillEnabled;
    public final String name;
    public final boolean hidden;
    public final KeyframeValueFactory opacity;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, KeyframeValueFactory color,
                     KeyframeValueFactory opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final ContentNode toContent(Composition composition, Environment environment, Layer baseLayer) {
        // The environment argument is not passed on; the node is built from the composition, the
        // layer and this description.
        return new FillContent(composition, baseLayer, this);
    }

    @Override
    public final String toString() {
        // Only `fillEnabled` is written out; no other field's value appears in the text.
        return StringBuilderUtils.appendBooleanAndClose(new StringBuilder("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
    }
}
