package layers;

/**
 * The layer that a content node draws in.
 */
public class Layer {
}
