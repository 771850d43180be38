package animation.content;

import app.sync.ContentNode;
import layers.Layer;
import render.Composition;
import render.Environment;

/**
 * A shape model that builds the node drawing it; a model that draws nothing gives null.
 */
public interface Content {
    ContentNode toContent(Composition composition, Environment environment, Layer baseLayer);
}
