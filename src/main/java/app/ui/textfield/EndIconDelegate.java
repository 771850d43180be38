package app.ui.textfield;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The behaviour of one end icon mode. The host calls setUp when the mode is chosen and tearDown
 * when it is left, onEditTextAttached, onTextChanged after each edit and onVisibilityChanged when
 * the suffix shows or hides, and puts the icon, its description and the listeners in place.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final EndIconLayout endLayout;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(EndIconLayout endLayout) {
        this.textInputLayout = endLayout.textInputLayout;
        this.endLayout = endLayout;
        this.endIconView = endLayout.endIconButton;
    }

    public void setUp() {
    }

    public void tearDown() {
    }

    public int getIconRes() {
        return 0;
    }

    public int getContentDescriptionRes() {
        return 0;
    }

    public View.OnClickListener getIconClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public View.OnFocusChangeListener getIconFocusListener() {
        return null;
    }

    public void onEditTextAttached(EditText editText) {
    }

    public void onTextChanged() {
    }

    public void onVisibilityChanged(boolean visible) {
    }
}
