/*
 * Fill node: it passes the composition, layer and ShapeFill model unchanged to ContentNode, which
 * keeps them.
 */
package app.sync;

import animation.content.ShapeFill;
import layers.Layer;
import render.Composition;

/**
 * The node of a fill.
 */
public final class FillContent extends ContentNode {

    public FillContent(Composition composition, Layer layer, ShapeFill model) {
        super(composition, layer, model);
    }
}
