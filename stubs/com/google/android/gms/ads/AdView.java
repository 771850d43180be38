/*
 * Stand-in for Google Mobile Ads' banner AdView (the ads SDK can't be had here): a plain frame
 * whose loadAd is answered by StandIn; a served banner stays blank.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        StandIn.answer(() -> adListener.onAdLoaded(), () -> adListener.onAdFailedToLoad(StandIn.noFill()));
    }
}
