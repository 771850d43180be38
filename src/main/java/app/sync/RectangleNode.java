package app.sync;

import animation.content.RectangleShape;
import layers.Layer;
import render.Composition;

/**
 * The node of a rectangle (RectangleShape type 0).
 */
public final class RectangleNode extends ContentNode {

    public RectangleNode(Composition composition, Layer layer, RectangleShape model) {
        super(composition, layer, model);
    }
}
