/* Stand-in for Facebook Audience Network's ad view API (the SDK can't be had here). */
package com.facebook.ads.internal.api;

public interface AdComponentViewApi {
}
