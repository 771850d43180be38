/*
 * Singleton AdState with no data, reached through instance.
 */
package ad.state;

public final class Idle extends AdState {
    public static final Idle instance = new Idle();
}
