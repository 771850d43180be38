/*
 * Draws the shape everywhere except inside the clip bounds, by cutting that rectangle out of the
 * canvas around the base drawing; with empty bounds it draws the whole shape.
 */
package app.ui.textfield;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

public final class ClipDrawable extends BaseClipDrawable {

    public ClipDrawable(ClipShapeState clipShape) {
        super(clipShape);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        if (clipShape.bounds.isEmpty()) {
            super.drawShape(canvas);
        } else {
            // save and restore keep the clip from carrying over into later drawing on the same
            // canvas.
            canvas.save();
            // clipOutRect exists from API 26; older releases subtract the rectangle with
            // Region.Op.DIFFERENCE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutRect(clipShape.bounds);
            } else {
                canvas.clipRect(clipShape.bounds, Region.Op.DIFFERENCE);
            }

            super.drawShape(canvas);
            canvas.restore();
        }
    }
}
