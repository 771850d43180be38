/* Stand-in for AppLovin MAX's MaxAd (the MAX SDK can't be had here). */
package com.applovin.mediation;

public interface MaxAd {
}
