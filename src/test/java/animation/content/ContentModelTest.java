/*
 * Checks that each shape model's toContent builds the matching content node, and that the node
 * keeps the model and the layer it was built from. Merge paths are the exception: toContent gives
 * null until Composition.mergePathsEnabled is set. All animatable arguments are empty keyframe
 * lists, since only node types and references are asserted.
 */
package animation.content;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Path;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.animation.AnimatableShapeContent;
import app.animation.KeyframeValueFactory;
import app.animation.PathKeyframeValue;
import app.sync.ContentNode;
import app.sync.FillContent;
import app.sync.MergePathsNode;
import app.sync.RectangleNode;
import app.sync.RoundedRectangleNode;
import app.sync.ShapePathNode;
import layers.Layer;
import render.Composition;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentModelTest {

    @Test
    public void eachShapeModelBuildsItsNodeAndMergePathsOffBuildsNone() {
        Composition composition = new Composition();
        Layer layer = new Layer();
        // One empty keyframe value serves every animatable argument below.
        PathKeyframeValue number = new PathKeyframeValue(new ArrayList(), 0);
        KeyframeValueFactory values = new KeyframeValueFactory(new ArrayList(), 0);

        ShapeFill fill = new ShapeFill("fill", true, Path.FillType.WINDING, values, values, false);
        ShapePath path = new ShapePath("path", 2, values, false);
        RectangleShape rectangle = new RectangleShape("rect", number, values, number, false);
        // With an AnimatableShapeContent in the third position, the rectangle model builds a
        // RoundedRectangleNode instead of a RectangleNode.
        RectangleShape repeater = new RectangleShape("repeat", number, number, new AnimatableShapeContent(), false);
        assertNode(FillContent.class, fill.toContent(composition, null, layer), fill, layer);
        assertNode(ShapePathNode.class, path.toContent(composition, null, layer), path, layer);
        assertNode(RectangleNode.class, rectangle.toContent(composition, null, layer), rectangle, layer);
        assertNode(RoundedRectangleNode.class, repeater.toContent(composition, null, layer), repeater, layer);

        MergePaths merge = new MergePaths("merge", 2, false);
        // Merge paths are off by default; the flag is read on each toContent call, so setting it
        // next changes the result for the same model.
        assertNull(merge.toContent(composition, null, layer));
        composition.mergePathsEnabled = true;
        ContentNode node = merge.toContent(composition, null, layer);
        assertTrue(node instanceof MergePathsNode);
        assertSame(merge, node.model);
    }

    /**
     * Checks the node's type, then by identity both its model and its layer.
     */
    private static void assertNode(Class type, ContentNode node, Object model, Layer layer) {
        assertTrue(type.isInstance(node));
        assertSame(model, node.model);
        assertSame(layer, node.layer);
    }
}
