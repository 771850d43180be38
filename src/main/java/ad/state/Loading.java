/*
 * Singleton AdState with no data, reached through instance.
 */
package ad.state;

public final class Loading extends AdState {
    public static final Loading instance = new Loading();
}
