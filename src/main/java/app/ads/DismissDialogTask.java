/*
 * Runnable that ShowAdRunnable posts 1.5 s after the next action has already been triggered. It
 * dismisses the owning AdmobManager's loading dialog only if the dialog is still showing and the
 * activity is not destroyed. Any exception from dismiss is printed and swallowed.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

public final class DismissDialogTask implements Runnable {

    public final int type;
    public final AppCompatActivity activity;
    public final AdmobManager owner;

    public DismissDialogTask(AdmobManager owner, AppCompatActivity activity, int type) {
        this.type = type;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing() && !activity.isDestroyed()) {
            try {
                owner.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
