package render;

/**
 * The drawable that an animation's content nodes are built for; it says whether merge paths are
 * drawn.
 */
public class Composition {
    public boolean mergePathsEnabled;
}
