package app.ui.textfield;

import android.widget.AutoCompleteTextView;

/**
 * The dropdown end icon of an AutoCompleteTextView field: the checked icon means the popup is
 * open. ClearTouchListener mode 0 and EndIconFocusListener's other modes drive it.
 */
public final class DropdownEndIconDelegate extends EndIconDelegate {
    public long popupShownAt = Long.MAX_VALUE;
    public boolean popupDirty;
    public boolean editTextHasFocus;

    public DropdownEndIconDelegate(EndIconLayout endLayout) {
        super(endLayout);
    }

    /** Opens the popup if it is closed, else closes it; not again within a touch that just did. */
    public void togglePopup() {
        if (this.popupDirty) {
            return;
        }
        AutoCompleteTextView textView = (AutoCompleteTextView) textInputLayout.getEditText();
        boolean open = !endIconView.isChecked();
        setIconChecked(open);
        if (open) {
            textView.requestFocus();
            textView.showDropDown();
        } else {
            textView.dismissDropDown();
        }
    }

    public void refreshIconState() {
        textInputLayout.refreshEndIconDrawableState();
    }

    public void setIconChecked(boolean checked) {
        endIconView.setChecked(checked);
    }
}
