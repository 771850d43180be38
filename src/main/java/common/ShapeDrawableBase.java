/*
 * Fills the outline of the state's ShapeAppearanceModel with one anti-aliased paint. Each draw
 * asks the material path provider for that outline fitted to the current bounds and fills it.
 * Alpha and colour-filter changes go to the same paint and then request a redraw.
 */
package common;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearancePathProvider;

/**
 * Fills its bounds with the shape of its state's model.
 */
public abstract class ShapeDrawableBase extends Drawable {
    public final ShapeDrawableState drawableState;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeDrawableBase(ShapeDrawableState drawableState) {
        this.drawableState = drawableState;
    }

    @Override
    public void draw(Canvas canvas) {
        drawShape(canvas);
    }

    public void drawShape(Canvas canvas) {
        // The path is rebuilt on every draw, so a change of bounds takes effect without any cached
        // path to reset.
        Path path = new Path();
        ShapeAppearancePathProvider.getInstance()
                .calculatePath(drawableState.shapeModel, 1f, new RectF(getBounds()), path);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever the paint's colour, since the fill does not cover the
        // corners of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
