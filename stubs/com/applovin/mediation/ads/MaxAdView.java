/*
 * Stand-in for AppLovin MAX's banner view (the MAX SDK can't be had here): a plain frame; the app
 * only stops its auto refresh.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context) {
        super(context);
    }

    public void stopAutoRefresh() {
    }
}
