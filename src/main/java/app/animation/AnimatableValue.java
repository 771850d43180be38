/*
 * Contract for a value that builds Keyframes and reports whether it stays static.
 */
package app.animation;

import java.util.List;

import keyframes.Keyframes;

public interface AnimatableValue {
    Keyframes createKeyframes();
    List getKeyframes();
    boolean isStatic();
}
