/*
 * An AdLoadState that holds the error of a failed load and compares by value: two instances are
 * equal when their errors are equal, and a null error hashes to 0.
 */
package ad.state;

import aderror.AdErrorResult;

import kotlin.jvm.internal.Intrinsics;

public final class FailToLoad implements AdLoadState {
    /**
     * May be null, since the constructor does no check, so hashCode and equals both allow for
     * null.
     */
    public final AdErrorResult adError;

    public FailToLoad(AdErrorResult error) {
        this.adError = error;
    }

    @Override
    public final String toString() {
        return "FailToLoad(adError=" + this.adError + ")";
    }

    @Override
    public final int hashCode() {
        AdErrorResult adError = this.adError;
        return adError == null ? 0 : adError.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailToLoad)) {
            return false;
        }
        FailToLoad failToLoad = (FailToLoad) other;
        if (!Intrinsics.areEqual(this.adError, failToLoad.adError)) {
            return false;
        }
        return true;
    }
}
