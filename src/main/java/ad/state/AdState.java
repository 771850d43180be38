package ad.state;

/**
 * State of one native ad slot: Idle, Loading, LoadedNative or Hidden.
 */
public abstract class AdState {
}
