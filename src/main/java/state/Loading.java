/*
 * One shared instance stands for every banner request in flight.
 */
package state;

public final class Loading extends AdState {
    public static final Loading INSTANCE = new Loading();
}
