package state;

/**
 * State of one banner slot: Showing (no ad on show: before the first request and after a failed
 * one), Loading, or Loaded with the banner's view.
 */
public abstract class AdState {
}
