/*
 * Path node: it hands the composition, layer and ShapePath model straight to ContentNode, which
 * stores all three.
 */
package app.sync;

import animation.content.ShapePath;
import layers.Layer;
import render.Composition;

/**
 * The node of a path.
 */
public final class ShapePathNode extends ContentNode {

    public ShapePathNode(Composition composition, Layer layer, ShapePath model) {
        super(composition, layer, model);
    }
}
