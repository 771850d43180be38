/*
 * Part of the Google Mobile Ads stand-in (the ads SDK can't be had here), shared by the AdMob and
 * AppLovin MAX stand-ins: every ad request is answered on the main looper, with "no fill"
 * (error code 3) unless a test has set serveBlankAds, in which case a blank ad is served.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** Set only by tests: ads are then served (blank) instead of answered with no fill. */
    public static boolean serveBlankAds = false;

    private StandIn() {
    }

    /** Posts served or noFill to the main looper, as the switch says. */
    public static void answer(Runnable served, Runnable noFill) {
        new Handler(Looper.getMainLooper()).post(serveBlankAds ? served : noFill);
    }

    /** A blank full-screen ad shows and is closed at once. */
    public static void showFullScreen(FullScreenContentCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN);
    }
}
