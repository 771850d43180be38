/*
 * Minimal end-icon delegate whose setUp, in mode 0 only, removes the end icon button's long-click
 * listener from both the layout field and the view, then passes null to
 * IconHelper.applyLongClickListener; other modes do nothing.
 */
package app.ui.textfield;

import com.google.android.material.internal.CheckableImageButton;

import viewutils.IconHelper;

public final class EndIconResetDelegate extends EndIconDelegate {
    public final int mode;

    public EndIconResetDelegate(EndIconLayout endLayout, int mode) {
        super(endLayout);
        this.mode = mode;
    }

    @Override
    public final void setUp() {
        switch (this.mode) {
            case 0:
                EndIconLayout endIconLayout = this.endLayout;
                endIconLayout.endIconLongClickListener = null;
                CheckableImageButton checkableImageButton = endIconLayout.endIconButton;
                checkableImageButton.setOnLongClickListener(null);
                IconHelper.applyLongClickListener(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
