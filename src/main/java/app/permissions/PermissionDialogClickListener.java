package app.permissions;

import android.view.View;

/**
 * Index 0 cancels and any other index confirms. The action runs before dismiss(), while the dialog
 * is still showing. A null action throws, and the dismiss is skipped.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {
    public final int index;
    public final PermissionDialog dialog;

    public PermissionDialogClickListener(PermissionDialog permissionDialog, int index) {
        this.index = index;
        this.dialog = permissionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                dialog.onCancel.invoke();
                dialog.dismiss();
                return;
            default:
                dialog.onConfirm.invoke();
                dialog.dismiss();
                return;
        }
    }
}
