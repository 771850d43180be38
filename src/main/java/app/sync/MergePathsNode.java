package app.sync;

import animation.content.MergePaths;

/**
 * The node that merges the paths before it.
 */
public final class MergePathsNode extends ContentNode {

    public MergePathsNode(MergePaths model) {
        super(null, null, model);
    }
}
