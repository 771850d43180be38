package app.cache;

import java.util.ArrayList;
import java.util.List;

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
        int result = q1.c_2.h(content, prefix * 31, 31);
        return token.hashCode() + result;
    }

    @Override
    public final int hashCode() {
        // Only separator, routeId and vehicleId feed the hash; journeyPoints and unitPrice never
        // change it.
        return computeHash(this.separator, this.routeId, this.vehicleId);
    }
}
