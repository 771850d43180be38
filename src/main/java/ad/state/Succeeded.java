/*
 * Singleton AdResult for a successful outcome; with no equals override it equals only itself.
 */
package ad.state;

public final class Succeeded extends AdResult {
    public static final Succeeded instance;

    static {
        instance = new Succeeded();
    }
}
