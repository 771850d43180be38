package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

/** Stand-in for AppLovin MAX's native ad placer: a position that loses its ad leaves the filled ones. */
public class MaxAdPlacer {
    /** Removes the ad at position from the filled positions. */
    public static void c(MaxAdPlacer placer, int position, Collection<?> filledPositions) {
        filledPositions.remove(position);
    }
}
