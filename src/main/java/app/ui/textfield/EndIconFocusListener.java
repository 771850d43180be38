/*
 * Focus listener shared by two end-icon delegates and chosen by mode: mode 0 re-evaluates a
 * ClearTextEndIconDelegate's clear icon, and other modes update a DropdownEndIconDelegate's focus
 * state.
 */
package app.ui.textfield;

import android.view.View;

public final class EndIconFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final EndIconDelegate delegate;

    public EndIconFocusListener(EndIconDelegate delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) this.delegate;
                // The hasFocus argument is ignored; shouldShowClear checks the focus of both the
                // field and the icon, since this listener is registered on both.
                clearTextEndIconDelegate.animateVisibility(clearTextEndIconDelegate.shouldShowClear());
                return;
            default:
                DropdownEndIconDelegate dropdownDelegate = (DropdownEndIconDelegate) this.delegate;
                dropdownDelegate.editTextHasFocus = hasFocus;
                dropdownDelegate.refreshIconState();
                // Losing focus unchecks the icon and clears popupDirty, so the next touch starts
                // without the recent-touch state.
                if (!hasFocus) {
                    dropdownDelegate.setIconChecked(false);
                    dropdownDelegate.popupDirty = false;
                    return;
                }
                return;
        }
    }
}
