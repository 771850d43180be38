/*
 * Base shape drawable that keeps a ClipShapeState whose bounds give the rectangle that
 * ClipDrawable keeps out of the drawing. mutate swaps in a copy of that state, and setClipBounds
 * updates the bounds and redraws only when a coordinate changed.
 */
package app.ui.textfield;

import android.graphics.drawable.Drawable;

import common.ShapeDrawableBase;

public abstract class BaseClipDrawable extends ShapeDrawableBase {

    public static final int NO_FLAGS = 0;

    public ClipShapeState clipShape;

    public BaseClipDrawable(ClipShapeState clipShapeState) {
        super(clipShapeState);
        clipShape = clipShapeState;
    }

    @Override
    public final Drawable mutate() {
        clipShape = new ClipShapeState(clipShape);
        return this;
    }


    /**
     * Exact float comparison: setting the same four values again is a no-op and avoids an
     * invalidate.
     */
    public final void setClipBounds(float clipLeft, float clipTop, float clipRight, float clipBottom) {
        if (clipLeft != clipShape.bounds.left
                || clipTop != clipShape.bounds.top
                || clipRight != clipShape.bounds.right
                || clipBottom != clipShape.bounds.bottom) {
            clipShape.bounds.set(clipLeft, clipTop, clipRight, clipBottom);
            invalidateSelf();
        }
    }
}
