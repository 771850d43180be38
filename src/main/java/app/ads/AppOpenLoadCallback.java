/*
 * Declares an empty abstract subtype of the SDK's app open ad load callback.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public abstract class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
}
