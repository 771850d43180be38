/*
 * Constant state for ClipDrawable that adds a clip rectangle to the shape state; newDrawable
 * builds a ClipDrawable over this same state and invalidates it.
 */
package app.ui.textfield;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import common.ShapeDrawableState;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ClipShapeState extends ShapeDrawableState {

    public final RectF bounds;

    public ClipShapeState(ShapeAppearanceModel shapeModel, RectF bounds) {
        super(shapeModel);
        this.bounds = bounds;
    }

    @Override
    public final Drawable newDrawable() {
        ClipDrawable drawableClippingBounds = new ClipDrawable(this);
        drawableClippingBounds.invalidateSelf();
        return drawableClippingBounds;
    }

    /**
     * Copy used by BaseClipDrawable.mutate; it keeps the same RectF reference as orig.
     */
    public ClipShapeState(ClipShapeState orig) {
        super(orig);
        this.bounds = orig.bounds;
    }
}
