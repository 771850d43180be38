package app.ui.textfield;

import android.content.Context;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The end of a TextInputLayout that an EndIconDelegate works on: the layout's own end icon
 * button, its suffix text and the icon's long-click listener.
 */
public final class EndIconLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconButton;
    public CharSequence suffixText;
    public View.OnLongClickListener endIconLongClickListener;

    public EndIconLayout(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.endIconButton = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
    }

    public Context getContext() {
        return textInputLayout.getContext();
    }

    public boolean isEndIconVisible() {
        return textInputLayout.isEndIconVisible();
    }
}
