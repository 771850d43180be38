package animation;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Fallback curves of the end icon animations: a steady one, and an emphasized one that starts
 * fast and settles slowly.
 */
public final class Interpolators {
    public static final TimeInterpolator LINEAR = new LinearInterpolator();
    public static final TimeInterpolator EMPHASIZED = new LinearOutSlowInInterpolator();

    private Interpolators() {
    }
}
