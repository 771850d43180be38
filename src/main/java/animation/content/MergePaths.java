/*
 * Describes a merge-paths step by its mode and an `enabled` flag, and turns it into a render node
 * only when the composition allows merge paths.
 */
package animation.content;

import app.sync.ContentNode;
import app.sync.MergePathsNode;
import layers.Layer;
import logging.Logger;
import render.Composition;
import render.Environment;
import strings.StringBuilderUtils;

public final class MergePaths implements Content {

    public final int mode;
    public final boolean enabled;

    public MergePaths(String name, int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final ContentNode toContent(Composition composition, Environment environment,
                                       Layer baseLayer) {
        // When the composition has merge paths switched off, a warning is logged and null is
        // returned instead of a node. Callers of `toContent` must therefore accept null.
        if (!composition.mergePathsEnabled) {
            Logger.warn("Animation contains merge paths but they are disabled.");
            return null;
        }
        return new MergePathsNode(this);
    }

    @Override
    public final String toString() {
        // The integer mode is shown by the name that `StringBuilderUtils` gives for it.
        return "MergePaths{mode=" + StringBuilderUtils.mergeModeName(this.mode)+"}";
    }
}
