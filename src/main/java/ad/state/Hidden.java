/*
 * AdState with two separate shared objects, instance and shown, each equal only to itself.
 */
package ad.state;

public final class Hidden extends AdState {
    public static final Hidden instance = new Hidden();
    public static final Hidden shown = new Hidden();
}
