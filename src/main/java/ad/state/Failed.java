/*
 * Singleton AdResult for a failed outcome; with no equals override it equals only itself.
 */
package ad.state;

public final class Failed extends AdResult {
    public static final Failed instance;

    static {
        instance = new Failed();
    }
}
