/*
 * Describes an animated path by name, index, keyframed shape data and a hidden flag. `toContent`
 * turns it into a `ShapePathNode` for the given composition and layer.
 */
package animation.content;

import app.animation.KeyframeValueFactory;
import app.sync.ContentNode;
import app.sync.ShapePathNode;
import layers.Layer;
import render.Composition;
import render.Environment;
import strings.StringBuilderUtils;

public final class ShapePath implements Content {
    public final KeyframeValueFactory shapeData;
    public final String name;
    /**
     * Reported by `toString`, where it identifies the path alongside its name.
     */
    public final int index;
    public final boolean hidden;

    public ShapePath(String name, int index, KeyframeValueFactory shapeData, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapeData = shapeData;
        this.hidden = hidden;
    }

    @Override
    public final ContentNode toContent(Composition composition, Environment environment, Layer baseLayer) {
        // The environment argument is unused; the node is built from the composition, the layer
        // and this object.
        return new ShapePathNode(composition, baseLayer, this);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendIntAndClose(new StringBuilder("ShapePath{name=").append(this.name).append(", index="), this.index, '}');
    }
}
