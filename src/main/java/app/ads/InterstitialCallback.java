/*
 * Relays ad events to a PriorityInterCallback's callback, with the type given at construction
 * deciding which events get through. onAdReady is relayed as onAdDismissed whatever the type.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;

import aderror.AdErrorResult;
import callback.AdCallback;

/**
 * Bridges a PriorityInterCallback to its callback. type 0 handles the load-and-show step; type 1
 * forwards show events.
 */
public final class InterstitialCallback extends AdCallback {
    public final int type;
    public final PriorityInterCallback owner;

    public InterstitialCallback(PriorityInterCallback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAdStart() {
        if (type == 1) {
            owner.callback.onAdStart();
        }
    }

    @Override
    public void onAdStop() {
        if (type == 1) {
            owner.callback.onAdStop();
        }
    }

    @Override
    public void onShowFailed(AdError error) {
        if (type == 1) {
            // Resets the helper's showing flag first, then wraps the SDK error in an AdErrorResult
            // for the owner's callback.
            owner.helper.showing = false;
            owner.callback.onShowFailed(new AdErrorResult(error));
        }
    }

    @Override
    public void onAdShown() {
        if (type == 1) {
            owner.callback.onAdShown();
        }
    }

    @Override
    public void showAd() {
        if (type == 0) {
            // Without showOnLoad, the owner's callback is only told the ad is ready. With it, the
            // helper shows the splash at once and routes its events through a type-0
            // ProxyAdCallback, which relays them to the same owner callback.
            if (!owner.showOnLoad) {
                owner.callback.onReady();
            } else {
                owner.helper.showSplash((AppCompatActivity) owner.activity, new ProxyAdCallback(this, 0));
            }
        }
    }

    @Override
    public void onAdReady() {
        // Not gated on type, so an instance of either type reports readiness as a dismissal.
        owner.callback.onAdDismissed();
    }
}
