/*
 * Represents one path as an optional start point, a closed flag and a list of curve entries.
 */
package animation.content;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import strings.StringBuilderUtils;

public final class ShapeData {
    /**
     * Filled from a fresh `ArrayList` copy of the list passed in, so later changes to the caller's
     * list do not reach this object.
     */
    public final ArrayList curves;
    public boolean closed;
    public PointF initialPoint;

    public ShapeData(PointF initialPoint, boolean closed, List curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = new ArrayList(curves);
    }

    /**
     * Leaves `initialPoint` null and `closed` false; `setInitialPoint` creates the point later.
     */
    public ShapeData() {
        this.curves = new ArrayList();
    }

    /**
     * Creates the point on first use and updates that same `PointF` afterwards, so anyone holding
     * a reference to it sees the new coordinates.
     */
    public final void setInitialPoint(float x, float y) {
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendBooleanAndClose(new StringBuilder("ShapeData{numCurves=").append(
                this.curves.size()).append("closed="), this.closed, '}');
    }
}
