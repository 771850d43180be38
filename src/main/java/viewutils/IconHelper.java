package viewutils;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Makes an icon button take clicks and long clicks only when it has listeners for them.
 */
public final class IconHelper {

    private IconHelper() {
    }

    public static void applyLongClickListener(CheckableImageButton button, View.OnLongClickListener listener) {
        boolean hasClick = button.hasOnClickListeners();
        boolean hasLongClick = listener != null;
        button.setFocusable(hasClick || hasLongClick);
        button.setClickable(hasClick || hasLongClick);
        button.setPressable(hasClick);
        button.setLongClickable(hasLongClick);
    }
}
