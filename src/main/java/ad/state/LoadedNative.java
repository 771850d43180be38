/*
 * AdState carrying a loaded native ad, with equality and hash taken from that ad alone.
 */
package ad.state;

import ads.NativeAdData;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedNative extends AdState {

    public final NativeAdData adNative;

    public LoadedNative(NativeAdData adNative) {
        // Rejecting null lets hashCode call adNative.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(adNative, "adNative");
        this.adNative = adNative;
    }

    @Override
    public final String toString() {
        // The text starts with Loaded, the same prefix LoadedAd prints, so logs tell them apart
        // only by field name.
        return "Loaded(adNative=" + adNative + ")";
    }

    @Override
    public final int hashCode() {
        return adNative.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedNative)) {
            return false;
        }
        LoadedNative loadedNative = (LoadedNative) obj;
        if (!Intrinsics.areEqual(adNative, loadedNative.adNative)) {
            return false;
        }
        return true;
    }
}
