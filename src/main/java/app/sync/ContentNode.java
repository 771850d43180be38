package app.sync;

import layers.Layer;
import render.Composition;

/**
 * A drawing node built from a shape model; it holds what it was built from.
 */
public class ContentNode {
    public final Composition composition;
    public final Layer layer;
    public final Object model;

    public ContentNode(Composition composition, Layer layer, Object model) {
        this.composition = composition;
        this.layer = layer;
        this.model = model;
    }
}
