package aderror;

import com.google.android.gms.ads.AdError;

/**
 * The ad module's wrapper of an SDK error; equal when the wrapped errors are.
 */
public final class AdErrorResult {
    public final AdError error;

    public AdErrorResult(AdError error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdErrorResult && java.util.Objects.equals(error, ((AdErrorResult) other).error);
    }

    @Override
    public int hashCode() {
        return error == null ? 0 : error.hashCode();
    }

    @Override
    public String toString() {
        return "AdErrorResult(" + error + ")";
    }
}
