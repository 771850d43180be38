/*
 * Describes a rectangle by its name, position, size, corner radius and direction. Which
 * constructor is used fixes `type`. `toContent` reads `type` to choose between a plain and a
 * rounded rectangle node, and `toString` reads it to choose its output.
 */
package animation.content;

import app.animation.AnimatableShapeContent;
import app.animation.AnimatableValue;
import app.animation.KeyframeValueFactory;
import app.animation.PathKeyframeValue;
import app.sync.ContentNode;
import app.sync.RectangleNode;
import app.sync.RoundedRectangleNode;
import layers.Layer;
import render.Composition;
import render.Environment;

public final class RectangleShape implements Content {

    /**
     * Set to 1 by the constructor that takes an `AnimatableShapeContent` size, and to 0 by the one
     * that takes a `KeyframeValueFactory` size.
     */
    public final int type;
    public final String name;
    public final PathKeyframeValue radius;
    /**
     * Declared as `Object` because it holds either an `AnimatableShapeContent` or a
     * `KeyframeValueFactory`, depending on which constructor ran.
     */
    public final Object size;
    public final AnimatableValue position;
    public final boolean reversed;

    public RectangleShape(String name, PathKeyframeValue radius, PathKeyframeValue position, AnimatableShapeContent size, boolean reversed) {
        this.type = 1;
        this.name = name;
        this.radius = radius;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
    }

    public RectangleShape(String name, AnimatableValue position, KeyframeValueFactory size, PathKeyframeValue radius, boolean reversed) {
        this.type = 0;
        this.name = name;
        this.position = position;
        this.size = size;
        this.radius = radius;
        this.reversed = reversed;
    }

    @Override
    public final ContentNode toContent(Composition composition, Environment environment, Layer baseLayer) {
        // Type 0 builds a `RectangleNode`. Every other value, which the constructors only ever set
        // to 1, builds a `RoundedRectangleNode`.
        switch (this.type) {
            case 0:
                return new RectangleNode(composition, baseLayer, this);
            default:
                return new RoundedRectangleNode(composition, baseLayer, this);
        }
    }

    @Override
    public final String toString() {
        // Only type 0 gets a field summary; the other type falls back to `Object.toString`.
        switch (this.type) {
            case 0:
                return "RectangleShape{position=" + this.position + ", size=" + this.size + "}";
            default:
                return super.toString();
        }
    }
}
