/*
 * An AdLoadState for a loaded native ad that records the load time, the ad and its callback, and
 * compares by value over all three fields.
 */
package ad.state;

import ads.NativeAdData;

import callback.AdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedAd implements AdLoadState {

    /**
     * Load time in milliseconds, exactly as the caller passed it; nothing here reads a clock.
     */
    public final long timeLoadedMs;
    public final NativeAdData nativeAd;
    public final AdCallback callback;

    public LoadedAd(long timeLoadedMs, NativeAdData nativeAd, AdCallback callback) {
        // These null checks let hashCode call nativeAd.hashCode() and callback.hashCode() without
        // a guard.
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.timeLoadedMs = timeLoadedMs;
        this.nativeAd = nativeAd;
        this.callback = callback;
    }

    @Override
    public final String toString() {
        return "Loaded(timeLoadedMs=" + this.timeLoadedMs + ", nativeAd=" + this.nativeAd + ", callback=" + this.callback + ')';
    }

    @Override
    public final int hashCode() {
        // Computes 31*(31*h(time)+h(nativeAd))+h(callback), so instances that equals treats as
        // equal get equal hashes.
        return this.callback.hashCode() + ((this.nativeAd.hashCode() + Long.hashCode(this.timeLoadedMs) * 31) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(this == other)) {
            if (other instanceof LoadedAd) {
                LoadedAd loadedAd = (LoadedAd) other;
                return this.timeLoadedMs == loadedAd.timeLoadedMs && Intrinsics.areEqual(this.nativeAd, loadedAd.nativeAd) && Intrinsics.areEqual(this.callback, loadedAd.callback);
            }
            return false;
        }
        return true;
    }

}
