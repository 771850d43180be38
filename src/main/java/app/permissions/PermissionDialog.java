/*
 * Shows a permission prompt whose title and body text depend on permissionType, with cancel and
 * accept buttons wired to actions the caller supplies. The caller must set permissionType,
 * onCancel and onConfirm before the dialog is shown. onCreate reads the type once, and the click
 * listeners invoke the actions without null checks. The layout is inflated through BindingUtil and
 * kept in binding for later access.
 */
package app.permissions;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import kotlin.jvm.functions.Function0;

import app.databinding.ConfirmDialogBaseBinding;

import databind.BindingUtil;

public final class PermissionDialog extends Dialog {
    public ConfirmDialogBaseBinding binding;
    public Function0 onCancel;
    public Function0 onConfirm;
    public String permissionType;

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Replaces the default window background with a transparent one, so only the inflated
            // layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // The title bar is removed. It must be requested before setContentView, or the window
            // throws.
            window2.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Inflated with a null parent. The cast requires BindingUtil to return a
        // ConfirmDialogBaseBinding for this layout, or a ClassCastException is thrown.
        this.binding = (ConfirmDialogBaseBinding) BindingUtil.inflate(getLayoutInflater(), R.layout.dialog_permission, null);
        setContentView(this.binding.root);
        // The type is compared by calling equals on the literal, so a null permissionType is
        // allowed and also gets the overlay texts.
        String type = this.permissionType;
        // DRAW_OVERLAY_TYPE and any unknown type share the overlay texts
        if ("RECORD_AUDIO_TYPE".equals(type)) {
            this.binding.titleView.setText(getContext().getString(R.string.permission_default_title));
            this.binding.contentView.setText(getContext().getString(R.string.permission_record_audio));
        } else if ("CAMERA_TYPE".equals(type)) {
            this.binding.titleView.setText(getContext().getString(R.string.permission_camera_title));
            this.binding.contentView.setText(getContext().getString(R.string.permission_camera));
        } else {
            this.binding.titleView.setText(getContext().getString(R.string.permission_draw_overlay_title));
            this.binding.contentView.setText(getContext().getString(R.string.permission_draw_overlay));
        }
        // The cancel button runs onCancel and the accept button onConfirm.
        this.binding.cancelView.setOnClickListener(new PermissionDialogClickListener(this, 0));
        this.binding.acceptView.setOnClickListener(new PermissionDialogClickListener(this, 1));
    }

    /**
     * Only applies the theme; binding, the actions and permissionType stay null until assigned.
     */
    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
