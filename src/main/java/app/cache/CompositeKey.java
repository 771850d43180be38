package app.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeKey {

    public final List journeyPoints;
    public final char separator;
    public final double unitPrice;
    public final String vehicleId;
    public final String routeId;

    public CompositeKey(
            final ArrayList journeyPoints,
            final char separator,
            final double unitPrice,
            final String vehicleId,
            final String routeId) {
        this.journeyPoints = journeyPoints;
        this.separator = separator;
        this.unitPrice = unitPrice;
        this.vehicleId = vehicleId;
        this.routeId = routeId;
    }

    /**
     * Seeds with prefix * 31 and adds token's hash to the result; a null token throws
     * NullPointerException.
     */
    public static int computeHash(final char prefix, final String content, final String token) {
        int result = HashStep.apply(content, prefix * 31, 31);
        return token.hashCode() + result;
    }

    /** Equal when the fields that feed hashCode are equal, so a fresh key finds its entry. */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        return this.separator == other.separator && Objects.equals(this.routeId, other.routeId)
                && Objects.equals(this.vehicleId, other.vehicleId);
    }

    @Override
    public final int hashCode() {
        // Only separator, routeId and vehicleId feed the hash; journeyPoints and unitPrice never
        // change it.
        return computeHash(this.separator, this.routeId, this.vehicleId);
    }
}
