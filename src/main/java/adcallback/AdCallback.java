package adcallback;

import aderror.AdErrorResult;

/**
 * The ad module's high-level callback a screen gives for a full-screen ad: loaded or failed,
 * ready, shown, closed, or go on without it. Every method does nothing unless overridden.
 */
public abstract class AdCallback {
    public void onLoaded() {
    }

    public void onLoadFailed(AdErrorResult error) {
    }

    public void onReady() {
    }

    public void onAdStart() {
    }

    public void onAdStop() {
    }

    public void onAdShown() {
    }

    public void onShowFailed(AdErrorResult error) {
    }

    public void onAdDismissed() {
    }

    public void onProceed() {
    }
}
