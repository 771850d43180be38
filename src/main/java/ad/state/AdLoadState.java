package ad.state;

/**
 * Outcome of one native ad load: LoadedAd or FailToLoad.
 */
public interface AdLoadState {
}
