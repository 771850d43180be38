/*
 * Stand-in for Google Mobile Ads' banner AdView (the ads SDK can't be had here): a plain frame
 * whose loadAd is answered by StandIn; a served banner stays blank.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        StandIn.answer(() -> adListener.onAdLoaded(), () -> adListener.onAdFailedToLoad(StandIn.noFill()));
    }
}
