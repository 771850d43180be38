/*
 * Holds the shape model shared by drawables made from this state. The copy constructor reuses the
 * same model reference instead of copying it.
 */
package common;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The shared state of a ShapeDrawableBase: the shape it draws.
 */
public abstract class ShapeDrawableState extends Drawable.ConstantState {
    public final ShapeAppearanceModel shapeModel;

    public ShapeDrawableState(ShapeAppearanceModel shapeModel) {
        this.shapeModel = shapeModel;
    }

    public ShapeDrawableState(ShapeDrawableState orig) {
        this.shapeModel = orig.shapeModel;
    }

    @Override
    public int getChangingConfigurations() {
        // 0 means no configuration change calls for a new drawable.
        return 0;
    }
}
