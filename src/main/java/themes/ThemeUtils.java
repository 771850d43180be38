package themes;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Motion values from the theme, with a fallback where the theme sets none.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static int resolveInteger(Context context, int attr, int fallback) {
        return MaterialAttributes.resolveInteger(context, attr, fallback);
    }

    /** The attribute names an interpolator resource. */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator fallback) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value == null || value.resourceId == 0) {
            return fallback;
        }
        return AnimationUtils.loadInterpolator(context, value.resourceId);
    }
}
