package app.sync;

import animation.content.RectangleShape;
import layers.Layer;
import render.Composition;

/**
 * The node of a repeater (RectangleShape type 1).
 */
public final class RoundedRectangleNode extends ContentNode {

    public RoundedRectangleNode(Composition composition, Layer layer, RectangleShape model) {
        super(composition, layer, model);
    }
}
