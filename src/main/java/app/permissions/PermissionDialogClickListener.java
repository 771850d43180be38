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
        int type = this.index;
        PermissionDialog permissionDialog = this.dialog;
        switch (type) {
            case 0:
                permissionDialog.onCancel.invoke();
                permissionDialog.dismiss();
                return;
            default:
                permissionDialog.onConfirm.invoke();
                permissionDialog.dismiss();
                return;
        }
    }
}
