package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

/** Stand-in for AppLovin MAX's native ad placer: it tells its listener which positions lost their ad. */
public class MaxAdPlacer {
    public interface Listener {
        void onAdRemoved(int position);
    }

    public Listener listener;

    /** Removes the ad at position from the filled positions and tells the listener. */
    public static void c(MaxAdPlacer placer, int position, Collection<?> filledPositions) {
        filledPositions.remove(position);
        if (placer.listener != null) {
            placer.listener.onAdRemoved(position);
        }
    }
}
