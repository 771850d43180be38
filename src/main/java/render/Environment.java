package render;

/**
 * The loaded animation that content nodes are built from, and that ResourceCache keeps by key.
 */
public class Environment {
}
