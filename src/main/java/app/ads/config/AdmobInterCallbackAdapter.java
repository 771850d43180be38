package app.ads.config;

import adcallback.AdCallback;
import app.ads.AdmobManager;
import app.ads.PriorityInterCallback;

/**
 * The normal (not high-floor) AdMob splash interstitial request of a screen's callback; the splash
 * it shows over comes with the load. Kind 0 is the only kind.
 */
public final class AdmobInterCallbackAdapter extends PriorityInterCallback {
    public final int kind;

    public AdmobInterCallbackAdapter(AdCallback callback, int kind) {
        super(AdmobManager.getInstance(), null, callback);
        this.kind = kind;
    }
}
