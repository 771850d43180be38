/* Stand-in for Google Mobile Ads' interstitial load callback (the ads SDK can't be had here). */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
